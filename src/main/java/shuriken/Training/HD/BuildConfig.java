package shuriken.Training.HD;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
