/*
 * Drives the whole game through Robolectric with the helpers from Jugador: it starts a game,
 * touches, swipes, tilts and waits on frames, then checks the fields and sprites of MainActivity.
 * The tests cover screen building and release, camera tilt, spawning, throwing, scoring and
 * streaks, hearts, timers, the level, pause and game-over menus, anchored movement and muted
 * sound. Several tests set Nivel, Muertes or Vidas directly so that they reach a state without
 * playing up to it.
 */
package shuriken.Training.HD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static shuriken.Training.HD.Jugador.*;

import java.util.EnumSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {
	@Test
	public void theGameScreenHoldsItsPartsAndLeavingReleasesThemWhole() {
		MainActivity main = jugar();
		String pantalla = pantalla(main);
		for (String parte : new String[] {"FondoNormal ", "Mano ", "NinjaInfo ", "text=\"1\"", "IconoOnOff ", "BannerPublicidad "}) {
			assertTrue(parte, pantalla.contains(parte));
		}
		// Counts the three hearts by splitting the screen dump on their class name.
		assertEquals(3, pantalla.split("Corazon ").length - 1);
		assertFalse(main.menuPausa.isVisible() || main.menuLevelUp.isVisible() || main.muerte.isVisible() || main.filtro.isVisible());
		for (spriteAnimado parte : new spriteAnimado[] {main.ninja, main.jarron, main.gueisa, main.shurikens[0], main.shurikens[1], main.shurikens[2]}) {
			assertSame(main.mMainScene, parte.getParent());
		}

		Mano mano = main.mano;
		IconoOnOff pausa = main.iconoPausa;
		tocar(main, pausa);
		tocar(main, main.menuPausa.Salir);
		assertNull(main.fondoNormal);
		assertNotNull(main.jugar);
		assertNull(mano.getParent());
		assertNull(pausa.getParent());
		deslizar(main);
		tocar(main, pausa);
		assertTrue(mano.isNormal());
		assertTrue(pausa.isNormal());
	}

	@Test
	public void tiltingMovesTheCameraInsideTheWorldAndTheShadowTurnsGreenInView() {
		MainActivity main = jugar();
		// A strong tilt each way pins the camera to the corners of the 960×1440 world: 240/400 at
		// one end, 720/1040 at the other.
		inclinar(main, 20, 20);
		assertEquals(240, main.mCamera.getCenterX(), 0);
		assertEquals(400, main.mCamera.getCenterY(), 0);
		inclinar(main, -20, -20);
		assertEquals(720, main.mCamera.getCenterX(), 0);
		assertEquals(1040, main.mCamera.getCenterY(), 0);

		esperarHasta(() -> main.ninja.isEnJuego());
		mirar(main, main.ninja);
		// Frame 1 of the shadow is the green one when the ninja is in view, and frame 0 when it is
		// out of view; Verde follows it.
		assertEquals(1, main.ninja.sombra.Frame);
		assertTrue(main.Verde);
		mirarLejos(main, main.ninja);
		assertEquals(0, main.ninja.sombra.Frame);
		assertFalse(main.Verde);
	}

	@Test
	public void charactersComeOneAtATimeWithSmokeAndTheLevelUnlocksNinjaColours() {
		MainActivity main = jugar();
		// Only one character may be out of its ready state at any time.
		esperarHasta(() -> !main.ninja.isPreparado() || !main.gueisa.isPreparado() || !main.jarron.isPreparado());
		int enJuego = (main.ninja.isPreparado() ? 0 : 1) + (main.gueisa.isPreparado() ? 0 : 1) + (main.jarron.isPreparado() ? 0 : 1);
		assertEquals(1, enJuego);

		List<EnumSet<Ninja.color>> esperados = List.of(EnumSet.of(Ninja.color.Negro), EnumSet.of(Ninja.color.Negro, Ninja.color.Blanco), EnumSet.allOf(Ninja.color.class));
		for (int nivel = 1; nivel <= 3; nivel++) {
			main.Nivel = nivel;
			EnumSet<Ninja.color> colores = EnumSet.noneOf(Ninja.color.class);
			int ninjas = 0, gueisas = 0, jarrones = 0;
			// With 300 draws per level and a 70% ninja share, ninjas should outnumber geishas and
			// vases together, and the colours seen must match the min(Nivel, 3) rule.
			for (int i = 0; i < 300; i++) {
				main.ninja.setPreparado();
				main.gueisa.setPreparado();
				main.jarron.setPreparado();
				main.Aparecer();
				if (!main.ninja.isPreparado()) { ninjas++; colores.add(main.ninja.Color); assertTrue(main.ninja.humo.isVisible()); }
				if (!main.gueisa.isPreparado()) gueisas++;
				if (!main.jarron.isPreparado()) jarrones++;
			}
			assertEquals(esperados.get(nivel - 1), colores);
			assertTrue(ninjas > gueisas + jarrones && gueisas > 0 && jarrones > 0);
		}
	}

	@Test
	public void aSwipeThrowsTheNextShurikenAndWithAllThreeOutTheHandIsEmpty() {
		MainActivity main = jugar();
		esperarHasta(() -> main.ninja.isEnJuego());
		mirarLejos(main, main.ninja);
		for (int i = 0; i < 3; i++) {
			// Aiming away from the ninja means each shuriken misses and none returns to the pool.
			deslizar(main);
			esperar(300);
			assertFalse(main.shurikens[i].isPreparado());
		}
		assertEquals(3, sonidos(main, "lanzamiento"));
		// A fourth swipe finds no ready shuriken: the hand is cleared, no throw sound plays, and
		// the hand shows as empty.
		deslizar(main);
		esperar(50);
		assertTrue(main.mano.isDesactivo());
		esperar(250);
		assertEquals(3, sonidos(main, "lanzamiento"));
		assertTrue(main.mano.isSinShuriken());
	}

	@Test
	public void threeHitsKillAPurpleNinjaAndPayItsPoints() {
		MainActivity main = jugar();
		esperarHasta(() -> main.ninja.isEnJuego());
		main.ninja.setMorado();
		esperarHasta(() -> main.ninja.isEnJuego());
		mirar(main, main.ninja);
		// A purple ninja's Vida goes 2, 1, 0 over three hits, and only the killing hit pays its 30
		// points.
		for (int vida = 2; vida >= 0; vida--) {
			lanzarShuriken(main);
			assertEquals(vida, main.ninja.Vida);
		}
		assertEquals("+30", main.puntos.getText().toString());
		assertEquals(30, main.Puntuacion);
		assertEquals(3, sonidos(main, "golpe"));
		esperarHasta(() -> main.ninja.isPreparado());
	}

	@Test
	public void killsInARowMultiplyThePointsAndAMissEndsTheStreak() {
		MainActivity main = jugar();
		matarNinja(main);
		matarNinja(main);
		// The second kill in a row shows "+10x2", for 10 + 20 = 30 in total.
		assertEquals("+10x2", main.puntos.getText().toString());
		assertEquals(30, main.Puntuacion);

		esperarHasta(() -> main.ninja.isEnJuego());
		mirarLejos(main, main.ninja);
		lanzarShuriken(main);
		// A miss resets the streak, so the next kill pays plain 10.
		assertEquals(0, main.Racha);
		matarNinja(main);
		assertEquals("+10", main.puntos.getText().toString());
	}

	@Test
	public void aNinjaLeftAloneWarnsThenAttacksAndCostsAHeart() {
		MainActivity main = jugar();
		esperarHasta(() -> main.ninja.isEnJuego());
		// The warning must appear before the attack, and disappear once the attack has fired.
		esperarHasta(() -> main.aviso.isVisible());
		assertEquals(3, main.Vidas);
		esperarHasta(() -> main.Vidas == 2);
		assertFalse(main.corazones[2].isActivo());
		assertTrue(main.dano.isVisible());
		assertEquals("-10", main.puntos.getText().toString());
		assertTrue(main.ninja.isDesapareciendo());
		assertFalse(main.aviso.isVisible());
	}

	@Test
	public void aGeishaHitCostsAHeartAndAVaseHitGivesItBack() {
		MainActivity main = jugar();
		// Two geisha hits take Vidas from 3 to 2 to 1; a vase hit then brings it back to 2, or to
		// 3 when isx2 is true.
		for (int vidas = 2; vidas >= 1; vidas--) {
			traer(main, main.gueisa);
			mirar(main, main.gueisa);
			lanzarShuriken(main);
			assertEquals(vidas, main.Vidas);
			esperarHasta(() -> main.gueisa.isPreparado());
		}
		traer(main, main.jarron);
		mirar(main, main.jarron);
		lanzarShuriken(main);
		assertEquals(main.jarron.isx2() ? 3 : 2, main.Vidas);
		assertTrue(main.corazones[1].isActivo());
	}

	@Test
	public void aGeishaAndAVaseLeaveByThemselves() {
		MainActivity main = jugar();
		esperarHasta(() -> main.ninja.isEnJuego());
		main.ninja.setVisible(false);
		main.ninja.setPreparado();
		main.jarron.setApareciendo();
		esperarHasta(() -> main.jarron.isEnJuego());
		// Told to leave while its smoke still runs, the vase leaves all the same.
		main.jarron.setDesapareciendo();
		esperar(100);
		assertTrue(main.jarron.isDesapareciendo());
		esperarHasta(() -> main.jarron.isPreparado());

		traer(main, main.gueisa);
		// Left alone, a geisha and a vase each leave on their own timer without costing a heart.
		esperarHasta(() -> main.gueisa.isDesapareciendo());
		traer(main, main.jarron);
		esperarHasta(() -> main.jarron.isDesapareciendo());
		assertEquals(3, main.Vidas);
	}

	@Test
	public void tenKillsOpenTheLevelPanelAndContinueShowsLevelTwo() {
		MainActivity main = jugar();
		// Ten kills reach MUERTES_NIVEL; Continuar then plays exactly one click and moves to level
		// 2.
		for (int i = 0; i < 10; i++) matarNinja(main);
		esperar(500);
		assertTrue(main.menuLevelUp.isActivo());
		assertTrue(main.filtro.isVisible());
		assertEquals(main.Puntuacion, main.menuLevelUp.Puntos);
		int botones = sonidos(main, "boton");
		tocar(main, main.menuLevelUp.Continuar);
		assertEquals(2, main.Nivel);
		assertEquals("2", main.ninjaInfo.nivel.getText().toString());
		esperar(500);
		assertFalse(main.menuLevelUp.isVisible());
		assertEquals(botones + 1, sonidos(main, "boton"));
	}

	@Test
	public void retryPlaysTheLevelAgainAndExitReturnsToTheTitle() {
		MainActivity main = jugar();
		// Setting Muertes to 9 makes one kill enough to open the panel. Reintentar restores the
		// score saved at the start of the level, which is 0 at level 1.
		main.Muertes = 9;
		matarNinja(main);
		esperar(500);
		tocar(main, main.menuLevelUp.Reintentar);
		assertEquals(1, main.Nivel);
		assertEquals(0, main.Muertes);
		assertEquals(0, main.Puntuacion);
		esperar(500);
		main.Muertes = 9;
		matarNinja(main);
		esperar(500);
		tocar(main, main.menuLevelUp.Salir);
		assertNull(main.fondoNormal);
		assertNotNull(main.jugar);
	}

	@Test
	public void levelElevenBringsANewShurikenAndAQuickerAttack() {
		MainActivity main = jugar();
		main.Nivel = 10;
		main.Muertes = 9;
		matarNinja(main);
		esperar(500);
		tocar(main, main.menuLevelUp.Continuar);
		assertEquals(11, main.Nivel);
		// Level 11 gives shuriken type (11 − 1) / 10 = 1, and the hand reports one more than that.
		// The attack timer is 5000 − 250 × 10 = 2500.
		assertEquals(2, main.mano.TipoShuriken);
		for (Shuriken shuriken : main.shurikens) assertEquals(1, shuriken.TipoShuriken);
		assertEquals(2500, main.TiempoAtaque.Total);
	}

	@Test
	public void threeLostHeartsShowGameOverAndRetryStartsAfresh() {
		MainActivity main = jugar();
		// Three unattended attacks empty the hearts; Continuar must build a new game, not reuse
		// the old ninja.
		esperarHasta(() -> main.Vidas == 0);
		esperar(100);
		assertTrue(main.muerte.isVisible());
		assertEquals("GAME OVER", main.muerte.Frase.getText().toString());
		assertEquals(String.valueOf(main.Puntuacion), main.muerte.Puntuacion.getText().toString());
		Ninja anterior = main.ninja;
		tocar(main, main.muerte.Continuar);
		assertNull(anterior.getParent());
		assertEquals(1, main.Nivel);
		assertEquals(3, main.Vidas);
		assertEquals(0, main.Puntuacion);
		assertTrue(main.corazones[0].isActivo() && main.corazones[1].isActivo() && main.corazones[2].isActivo());
		assertFalse(main.muerte.isVisible());

		main.Vidas = 1;
		esperarHasta(() -> main.Vidas == 0);
		esperar(100);
		tocar(main, main.muerte.Salir);
		esperar(100);
		assertNull(main.fondoNormal);
		assertNotNull(main.jugar);
	}

	@Test
	public void pauseHoldsTheAttackTimerAndContinueResumesIt() {
		MainActivity main = jugar();
		esperarHasta(() -> main.ninja.isEnJuego());
		tocar(main, main.iconoPausa);
		assertTrue(main.PausaActivada);
		assertTrue(main.menuPausa.isActivo());
		assertTrue(main.filtro.isVisible());
		assertEquals(0.3f, main.iconoPausa.getAlpha(), 0.001f);
		// Ten seconds paused exceed the 5000 attack time, yet no heart is lost. After Continuar,
		// the held time lets the attack land within 5 s.
		esperar(10000);
		assertEquals(3, main.Vidas);
		assertTrue(main.ninja.isEnJuego());

		tocar(main, main.menuPausa.Continuar);
		assertFalse(main.PausaActivada);
		assertEquals(1f, main.iconoPausa.getAlpha(), 0.001f);
		long inicio = System.currentTimeMillis();
		esperarHasta(() -> main.Vidas == 2);
		assertTrue(System.currentTimeMillis() - inicio < 5000);
	}

	@Test
	public void spritesAndTextsMoveTheirAnchorByTheirSpeedFractionsIncluded() {
		MainActivity main = lanzar();
		spriteAnimado sprite = new spriteAnimado(main.iAviso, 100, 100, main);
		Texto texto = new Texto("MOVER", main.TextoNegrita, 100, 100, main);
		sprite.Alineado(0.5f, 0.5f);
		texto.Alineado(0.5f, 0.5f);
		sprite.setVelocidad(0.5f, -1);
		texto.setVelocidad(0.5f, -1);
		// Four steps at (0.5, −1) move the anchor by (+2, −4), from (100, 100) to (102, 96), so
		// the half-pixel steps must add up.
		for (int i = 0; i < 4; i++) {
			sprite.Mover();
			texto.Mover();
		}
		assertEquals(102, sprite.X(), 0);
		assertEquals(96, sprite.Y(), 0);
		assertEquals(102, texto.X(), 0);
		assertEquals(96, texto.Y(), 0);
	}

	@Test
	public void withSoundOffNeitherHitsNorButtonsSound() {
		MainActivity main = lanzar();
		// The first touch falls on the row of the sound button and the second on the play button,
		// so the game starts with sound off.
		tocar(main, 240, 740);
		tocar(main, 60, 380);
		matarNinja(main);
		tocar(main, main.iconoPausa);
		tocar(main, main.menuPausa.Continuar);
		assertEquals(0, sonidos(main, "golpe") + sonidos(main, "lanzamiento") + sonidos(main, "boton"));
	}
}
