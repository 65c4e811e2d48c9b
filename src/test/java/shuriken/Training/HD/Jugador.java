package shuriken.Training.HD;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import org.andengine.entity.RectangularShape;
import org.andengine.opengl.util.GLState;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** Plays as a user would: launches the game, touches its view in camera units, lets time run. */
class Jugador {
	/** The phone has an accelerometer; the game is launched as Android would. */
	static MainActivity lanzar() {
		SensorManager sensores = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		if (sensores.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) shadowOf(sensores).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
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

	/** Taps the middle of a part, in the units of the HUD or of the title's scene. */
	static void tocar(MainActivity main, RectangularShape parte) {
		tocar(main, parte.getX() + parte.getWidth() / 2, parte.getY() + parte.getHeight() / 2);
	}

	/** Lets time run until the condition holds, or fails after two minutes of game time. */
	static void esperarHasta(BooleanSupplier condicion) {
		for (int i = 0; i < 1200 && !condicion.getAsBoolean(); i++) esperar(100);
		if (!condicion.getAsBoolean()) throw new AssertionError("never happened");
	}

	/** From the title's play ribbon into the game. */
	static MainActivity jugar() {
		MainActivity main = lanzar();
		tocar(main, 60, 380);
		return main;
	}

	/** Tilts the phone by these accelerations. */
	static void inclinar(MainActivity main, float x, float y) {
		SensorManager sensores = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		Sensor acelerometro = sensores.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensores).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acelerometro).setValues(new float[] {x, y, 0}).setTimestamp(1).build());
		esperar(50);
	}

	/** Tilts the phone so that the camera centres on the part, as far as the world allows. */
	static void mirar(MainActivity main, RectangularShape parte) {
		float margenX = main.fondoNormal.getWidth() - 480, margenY = main.fondoNormal.getHeight() - 800;
		float x = parte.getX() + parte.getWidth() / 2, y = parte.getY() + parte.getHeight() / 2 + 25;
		inclinar(main, (0.5f - (x - 240) / margenX) * 9.81f, (0.5f - (y - 400) / margenY) * 9.81f);
	}

	/** Swipes up the hand. */
	static void deslizar(MainActivity main) {
		enviar(main, MotionEvent.ACTION_DOWN, 240, 770);
		enviar(main, MotionEvent.ACTION_MOVE, 240, 720);
		enviar(main, MotionEvent.ACTION_UP, 240, 700);
	}

	/** Swipes up the hand, then lets the shuriken fly. */
	static void lanzarShuriken(MainActivity main) {
		deslizar(main);
		esperar(500);
	}

	/** Tilts the phone to the corner of the world farthest from the part. */
	static void mirarLejos(MainActivity main, RectangularShape parte) {
		inclinar(main, parte.getX() < main.fondoNormal.getWidth() / 2 ? -20 : 20, parte.getY() < main.fondoNormal.getHeight() / 2 ? -20 : 20);
	}

	/** Puts a geisha or a vase in play in place of the ninja, as the game's own placing does. */
	static void traer(MainActivity main, spriteAnimado personaje) {
		esperarHasta(() -> main.ninja.isEnJuego());
		main.ninja.setVisible(false);
		main.ninja.setPreparado();
		main.Colocar(personaje);
		if (personaje == main.gueisa) main.gueisa.setApareciendo();
		else main.jarron.setApareciendo();
		esperar(1000);
	}

	/** Waits for a ninja in play, looks at it and throws until it is killed and gone. */
	static void matarNinja(MainActivity main) {
		esperarHasta(() -> main.ninja.isEnJuego());
		mirar(main, main.ninja);
		for (int i = 0; i < 10 && main.ninja.Vida > 0; i++) lanzarShuriken(main);
		esperarHasta(() -> !main.ninja.isEnJuego());
	}

	static int sonidos(MainActivity main, String nombre) {
		int recurso = main.getResources().getIdentifier(nombre, "raw", main.getPackageName());
		return shadowOf(main.soundPool).getResourcePlaybacks(recurso).size();
	}

	static String pantalla(MainActivity main) {
		return main.getEngine().onDrawFrame(new GLState());
	}
}
