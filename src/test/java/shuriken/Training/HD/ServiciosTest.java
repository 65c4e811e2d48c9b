/*
 * Tests the game's online services by playing through Jugador: the Google Play sign-in notice on
 * the title, Facebook sharing from the level-up and game-over menus, and the store banner. Some
 * tests launch a second time within the test, so state kept by the first launch decides what the
 * second one shows. The stub Request's wall is a static list that every test shares, so each test
 * counts new posts from the size it had on entry.
 */
package shuriken.Training.HD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shuriken.Training.HD.Jugador.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import com.facebook.Request;

@RunWith(RobolectricTestRunner.class)
public class ServiciosTest {
	@Test
	public void theGooglePlayNoticeSignsInAndStaysAwayOnceSignedIn() {
		MainActivity main = lanzar();
		esperar(500);
		assertTrue(main.menuLoguearse.isVisible());
		// With the GameHelper stub, a sign-in the user starts succeeds at once and is stored, so
		// isSignedIn already holds after the tap's 800 ms.
		tocar(main, main.menuLoguearse.BotonLogonGoogle);
		assertTrue(main.gameHelper.isSignedIn());
		esperar(1000);
		assertFalse(main.menuLoguearse.isVisible());
		// Only the tap on the Google button plays the button sound.
		assertEquals(1, sonidos(main, "boton"));
		// The next launch finds the stored sign-in and never builds the notice, so it is null
		// rather than hidden.
		assertNull(lanzar().menuLoguearse);
	}

	@Test
	public void seguirClosesTheNoticeUntilTheNextLaunch() {
		MainActivity main = lanzar();
		// (240, 610) is the English star, as in TituloTest, so the notice's text is in English.
		tocar(main, 240, 610);
		assertEquals("YOU HAVE TO LOG IN TO", main.menuLoguearse.Frase1.getText().toString());
		esperar(500);
		tocar(main, main.menuLoguearse.Continuar);
		esperar(1000);
		assertFalse(main.menuLoguearse.isVisible());
		assertFalse(main.gameHelper.isSignedIn());
		// Continuar stores nothing, so a new launch shows the notice again.
		assertTrue(lanzar().menuLoguearse.isVisible());
	}

	@Test
	public void noMostrarClosesTheNoticeForGood() {
		MainActivity main = lanzar();
		esperar(500);
		tocar(main, main.menuLoguearse.NoVolveraMostrar);
		esperar(1000);
		assertFalse(main.menuLoguearse.isVisible());
		// Unlike Continuar, this choice is remembered, and the next launch builds no notice.
		assertNull(lanzar().menuLoguearse);
	}

	@Test
	public void sharingACompletedLevelPostsItsPointsOnTheWall() {
		List<String> muro = Request.getWall();
		int antes = muro.size();
		MainActivity main = jugar();
		// With Muertes at 9, the single kill from matarNinja completes level 1, as the posted text
		// confirms.
		main.Muertes = 9;
		matarNinja(main);
		esperar(500);
		tocar(main, main.menuLevelUp.Compartir);
		// The Session stub opens at once, so sharing posts within this same tap.
		assertTrue(main.FacebookActivado);
		assertEquals(antes + 1, muro.size());
		assertEquals("He completado el nivel 1 con " + main.Puntuacion + " puntos en Shuriken Training HD", muro.get(antes));
		assertTrue(main.menuLevelUp.Compartir.isDesactivo());
	}

	@Test
	public void sharingAGameOverPostsTheLevelAndPoints() {
		List<String> muro = Request.getWall();
		int antes = muro.size();
		MainActivity main = jugar();
		main.Nivel = 4;
		main.Puntuacion = 120;
		main.Vidas = 1;
		// No touches are sent; the game's own play takes the last life.
		esperarHasta(() -> main.Vidas == 0);
		esperar(100);
		tocar(main, main.muerte.Compartir);
		assertEquals(antes + 1, muro.size());
		// The 120 points set above come out as 110, so the game ended with 10 fewer points.
		assertEquals("He llegado al nivel 4 con 110 puntos en Shuriken Training HD", muro.get(antes));
		assertNull(main.fondoNormal);
	}

	@Test
	public void aTapOnTheBannerOpensTheStore() {
		MainActivity main = jugar();
		tocar(main, main.BannerTrapBall);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(MainActivity.TRAPBALL, intent.getData().toString());
		// After the store opens, the banner is no longer activated.
		assertFalse(main.BannerTrapBall.isActivado());
	}
}
