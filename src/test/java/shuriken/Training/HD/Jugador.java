package shuriken.Training.HD;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.andengine.opengl.util.GLState;
import org.robolectric.Robolectric;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** Plays as a user would: launches the game, touches its view in camera units, lets time run. */
class Jugador {
	static MainActivity lanzar() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void esperar(long milisegundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
	}

	static void enviar(MainActivity main, int accion, float x, float y) {
		View vista = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		MotionEvent evento = MotionEvent.obtain(0, 0, accion, x * vista.getWidth() / 480f, y * vista.getHeight() / 800f, 0);
		vista.dispatchTouchEvent(evento);
		evento.recycle();
	}

	/** A tap, then time for the part's press to complete. */
	static void tocar(MainActivity main, float x, float y) {
		enviar(main, MotionEvent.ACTION_DOWN, x, y);
		enviar(main, MotionEvent.ACTION_UP, x, y);
		esperar(800);
	}

	static int sonidos(MainActivity main, String nombre) {
		int recurso = main.getResources().getIdentifier(nombre, "raw", main.getPackageName());
		return shadowOf(main.soundPool).getResourcePlaybacks(recurso).size();
	}

	static String pantalla(MainActivity main) {
		return main.getEngine().onDrawFrame(new GLState());
	}
}
