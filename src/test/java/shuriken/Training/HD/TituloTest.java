/*
 * Tests the title screen by tapping fixed camera points through Jugador: the parts it draws, the
 * language stars, the sound switch, and the how-to-play and play ribbons, along with the BaseDatos
 * settings table used on its own. Launching again within a test shows which choices last between
 * launches.
 */
package shuriken.Training.HD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static shuriken.Training.HD.Jugador.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TituloTest {
	@Test
	public void theStartShowsTheTitle() {
		MainActivity main = lanzar();
		esperar(3000);
		String pantalla = pantalla(main);
		// Each listing line starts with the class name and a space, so "FondoPulsable " does not
		// match FondoPulsable2.
		for (String parte : new String[] {"Fondo ", "Logotipo ", "FondoPulsable2 ", "FondoPulsable ", "BotonSiNo ", "text=\"SONIDO\""}) {
			assertTrue(parte, pantalla.contains(parte));
		}
		// split gives one piece more than there are matches: three EstrellaBandera lines make four
		// pieces.
		assertEquals(3, pantalla.split("EstrellaBandera ").length - 1);
		assertEquals(1f, main.logotipo.getScaleX(), 0f);
		assertEquals(1f, main.jugar.getScaleX(), 0f);
	}

	@Test
	public void theEnglishStarTurnsTheTitleEnglishForLaterLaunches() {
		MainActivity main = lanzar();
		// (240, 610) is the English star, estrellas[1].
		tocar(main, 240, 610);
		assertTrue(main.Ing);
		assertEquals("SOUND", main.botonSonido.Titulo.getText().toString());
		assertTrue(main.estrellas[1].isPulsadoExterno());
		assertEquals(1, sonidos(main, "boton"));

		// A second launch reads the stored choice and starts in English.
		MainActivity otra = lanzar();
		assertTrue(otra.Ing);
		assertTrue(pantalla(otra).contains("text=\"SOUND\""));
	}

	@Test
	public void soundSetToNoStaysNoAndSilencesTheGame() {
		MainActivity main = lanzar();
		// (240, 740) is the sound switch; this tap sets it to No.
		tocar(main, 240, 740);
		assertFalse(main.botonSonido.getValor());

		MainActivity otra = lanzar();
		assertFalse(otra.Sonidos);
		assertFalse(otra.botonSonido.getValor());
		// (60, 510) is the how-to-play ribbon; with sound off, opening it counts no button sound.
		tocar(otra, 60, 510);
		assertTrue(otra.comoJugarExpress.isActivo());
		assertEquals(0, sonidos(otra, "boton"));
		// Back to Si, the button keeps showing Si once its press is over.
		tocar(main, 240, 740);
		assertTrue(main.botonSonido.getValor());
		assertEquals(1, main.botonSonido.Frame);
	}

	@Test
	public void theHowToPlayRibbonOpensThePanelInTheChosenLanguageAndATapClosesIt() {
		MainActivity main = lanzar();
		// (340, 610) is another language star, which sets the panel text checked below.
		tocar(main, 340, 610);
		tocar(main, 60, 510);
		assertTrue(main.comoJugarExpress.isVisible());
		assertEquals("Move o mobil para desprazarte.", main.comoJugarExpress.Frase1.getText().toString());
		esperar(500);
		// A tap away from the ribbon, once the panel is open, closes it.
		tocar(main, 60, 300);
		esperar(1000);
		assertFalse(main.comoJugarExpress.isVisible());
		assertTrue(main.comoJugarExpress.isDesactivo());
		// Three button sounds: the star, the ribbon and the closing tap.
		assertEquals(3, sonidos(main, "boton"));
	}

	@Test
	public void thePlayRibbonLeavesTheTitle() {
		MainActivity main = lanzar();
		FondoPulsable2 jugar = main.jugar;
		EstrellaBandera estrella = main.estrellas[0];
		// (60, 380) is the play ribbon, the same point jugar() taps.
		tocar(main, 60, 380);
		assertNull(main.jugar);
		assertNull(jugar.getParent());
		assertNull(estrella.getParent());
		// Leaving the title builds the game world, fondoNormal, and draws no logo.
		assertNotNull(main.fondoNormal);
		assertFalse(pantalla(main).contains("Logotipo "));
		// The released star takes no touches any more.
		tocar(main, 140, 600);
		assertFalse(estrella.isActivado());
	}

	@Test
	public void settingsReadZeroUntilWrittenAndUpdateInPlace() {
		// A database under its own file name, apart from the game's settings.
		BaseDatos datos = new BaseDatos(RuntimeEnvironment.getApplication(), "prueba.db");
		datos.AbrirBD();
		datos.CrearTabla("Opciones");
		// A key never written reads 0.
		assertEquals(0, datos.ReadNombre("Opciones", "Idioma"));
		// Updating a missing key changes no row and returns 0; it does not insert one.
		assertEquals(0, datos.UpdateNombre("Opciones", "Idioma", 2));
		datos.AddNombre("Opciones", "Idioma", 2);
		assertEquals(2, datos.ReadNombre("Opciones", "Idioma"));
		// Once the row exists, the update reports one changed row.
		assertEquals(1, datos.UpdateNombre("Opciones", "Idioma", 1));
		assertEquals(1, datos.ReadNombre("Opciones", "Idioma"));
		datos.CerrarBD();
		// After CerrarBD, a read gives 0 instead of the stored 1.
		assertEquals(0, datos.ReadNombre("Opciones", "Idioma"));
	}
}
