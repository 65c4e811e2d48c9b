/*
 * Runs a portrait shuriken-throwing game on AndEngine. Fonts, images, sounds and saved settings
 * load once, and then one per-frame handler, Reglas, sends control to the title rules or the game
 * rules depending on whether the game background exists. Each screen is built by a Crear method
 * and torn down by a Liberar method that releases its sprites, and every screen switch releases
 * the old screen before it builds the new one. During play, a swipe releases a ready shuriken,
 * Impactos settles where stuck shurikens landed, three timers send characters away, and Aparecer
 * brings the next character only once all three are back in their ready state. Settings persist
 * through BaseDatos, and the accelerometer pans the camera across a world larger than the screen.
 */
package shuriken.Training.HD;

import java.util.HashMap;
import java.util.Locale;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.net.Uri;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.example.games.basegameutils.GameHelper;

/**
 * Joins the parts: the title screen, the game and the settings. One update handler runs the
 * rules each frame; each screen is built and released whole.
 */
public class MainActivity extends SimpleBaseGameActivity implements SensorEventListener {
	/**
	 * Name of the settings table that holds Idioma, Sonido and NoAviso.
	 */
	static final String TABLA = "Opciones";
	/**
	 * Number of shuriken looks; the shuriken sheets have this many frames, and the hand sheet has
	 * one more.
	 */
	static final int TIPOS_SHURIKEN = 4;
	/**
	 * Kills needed in one level before the level panel opens.
	 */
	static final int MUERTES_NIVEL = 10;
	/**
	 * Points taken from the score for each lost heart, and shown as the negative popup.
	 */
	static final int PUNTOS_VIDA = 10;
	/**
	 * Standard gravity in m/s²; onSensorChanged divides accelerometer readings by it.
	 */
	static final float INCLINACION = 9.81f;
	/**
	 * Market search URI that is opened when the banner is activated.
	 */
	static final String TRAPBALL = "market://search?q=TrapBall";

	public Camera mCamera;
	public Scene mMainScene;
	public HUD hud;
	public Vector2 TamanoCamara;
	public BitmapTextureAtlas SPBitmapTextureAtlas;

	public Font TextoSuperMini, TextoBotonMini, TextoBotonMuerte, TextoNegrita, TextoComojugarExpress,
		EncabezadoH0, EncabezadoH1, EncabezadoH3, TextoRanking, TextoMiniRanking;

	public CreadorImagen iFondo, iLogotipo, iJugar, iComoJugar, iComoJugarExpress, iEstrella, iBanderaES,
		iBanderaEN, iBanderaGL, iBotonSiNo, iMenuLoguearse, iLogoGoogle, iBotonMensajeLogon, iBotonReintentar,
		iBotonPausa, iCompartir, iFondoMuerte, iBotonMuerte, iMuerte, iFondoNormal, iMano, iMano2, iShuriken,
		iShurikensClavados, iNinja, iGueisa, iJarron, iSombrasNinjas, iHumo, iCorazon, iNinjaInfo, iIconoPausa,
		iBanner, iDano, iFiltro, iMenuPausa, iMenuLevelUp, iAviso;

	/**
	 * Ing and Gal select English or Galician, and neither of them means Spanish. Verde is
	 * recomputed every game frame, and PausaActivada follows the pause menu.
	 */
	public boolean Ing = false, Gal = false, Sonidos = true, Verde = false, PausaActivada = false, FacebookActivado = false;

	// Title screen
	Fondo fondo;
	Logotipo logotipo;
	FondoPulsable2 jugar;
	FondoPulsable comoJugar;
	ComoJugarExpress comoJugarExpress;
	EstrellaBandera[] estrellas;
	BotonSiNo botonSonido;
	MenuLoguearse menuLoguearse;
	/**
	 * True while the Google sign-in prompt should appear on the title screen.
	 */
	boolean AvisoGoogle;

	// Game
	FondoNormal fondoNormal;
	public Mano mano;
	public BannerPublicidad BannerTrapBall;
	public Shuriken[] shurikens;
	public Ninja ninja;
	public Jarron jarron;
	public Gueisa gueisa;
	Aviso aviso;
	Corazon[] corazones;
	NinjaInfo ninjaInfo;
	IconoOnOff iconoPausa;
	Puntos puntos;
	Dano dano;
	Filtro filtro;
	MenuPausa menuPausa;
	MenuLevelUp menuLevelUp;
	Muerte muerte;
	/**
	 * Attack timer for the ninja and leave timers for the geisha and the vase; Cumplido drives
	 * each one.
	 */
	Tiempo TiempoAtaque, TiempoGueisa, TiempoJarron;
	/**
	 * PuntuacionNivel keeps the score from the start of the level so that Reintentar can restore
	 * it. Muertes counts kills in the level, and Racha counts kills since the last miss and
	 * multiplies their points.
	 */
	int Nivel, Vidas, Puntuacion, PuntuacionNivel, Muertes, Racha;

	BaseDatos baseDatos;
	SoundPool soundPool;
	/**
	 * Maps a raw resource name to its SoundPool id, so EjecutarSonidos can find a sound by name.
	 */
	final HashMap<String, Integer> sonidosCargados = new HashMap<String, Integer>();
	GameHelper gameHelper;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Virtual 480×800 screen; the ratio policy letterboxes it to any device while keeping this
		// aspect.
		TamanoCamara = new Vector2(480, 800);
		mCamera = new Camera(0, 0, TamanoCamara.X, TamanoCamara.Y);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(TamanoCamara.X, TamanoCamara.Y), mCamera);
	}

	@Override
	protected void onCreateResources() {
		// Each font gets its own 512×512 texture, created and loaded by Fuente.
		TextoSuperMini = Fuente(Typeface.DEFAULT_BOLD, 18);
		TextoBotonMini = Fuente(Typeface.DEFAULT_BOLD, 22);
		TextoBotonMuerte = Fuente(Typeface.DEFAULT_BOLD, 26);
		TextoNegrita = Fuente(Typeface.DEFAULT_BOLD, 28);
		TextoComojugarExpress = Fuente(Typeface.DEFAULT, 16);
		EncabezadoH0 = Fuente(Typeface.DEFAULT_BOLD, 60);
		EncabezadoH1 = Fuente(Typeface.DEFAULT_BOLD, 48);
		EncabezadoH3 = Fuente(Typeface.DEFAULT_BOLD, 40);
		TextoRanking = Fuente(Typeface.DEFAULT_BOLD, 22);
		TextoMiniRanking = Fuente(Typeface.DEFAULT, 16);

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Images load from assets/gfx; each CreadorImagen takes the full sheet size and its
		// columns and rows, so iNinja's 672×1728 sheet in 7×12 frames gives 96×144 frames.
		SPBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		iFondo = new CreadorImagen("fondo.png", 480, 800, 1, 1, this);
		iLogotipo = new CreadorImagen("logotipo.png", 400, 160, 1, 1, this);
		iJugar = new CreadorImagen("jugar.png", 480, 100, 1, 1, this);
		iComoJugar = new CreadorImagen("comojugar.png", 480, 100, 1, 1, this);
		iComoJugarExpress = new CreadorImagen("comojugarexpress.png", 460, 700, 1, 1, this);
		iEstrella = new CreadorImagen("estrella.png", 80, 80, 1, 1, this);
		iBanderaES = new CreadorImagen("bandera_es.png", 60, 40, 1, 1, this);
		iBanderaEN = new CreadorImagen("bandera_en.png", 60, 40, 1, 1, this);
		iBanderaGL = new CreadorImagen("bandera_gl.png", 60, 40, 1, 1, this);
		iBotonSiNo = new CreadorImagen("botonsino.png", 240, 80, 2, 1, this);
		iMenuLoguearse = new CreadorImagen("menuloguearse.png", 440, 480, 1, 1, this);
		iLogoGoogle = new CreadorImagen("logogoogle.png", 400, 80, 2, 1, this);
		iBotonMensajeLogon = new CreadorImagen("botonmensajelogon.png", 400, 70, 2, 1, this);
		iBotonReintentar = new CreadorImagen("botonreintentar.png", 720, 70, 2, 1, this);
		iBotonPausa = new CreadorImagen("botonpausa.png", 360, 70, 2, 1, this);
		iCompartir = new CreadorImagen("compartir.png", 660, 70, 3, 1, this);
		iFondoMuerte = new CreadorImagen("fondomuerte.png", 440, 260, 1, 1, this);
		iBotonMuerte = new CreadorImagen("botonmuerte.png", 360, 110, 2, 1, this);
		iMuerte = new CreadorImagen("muerte.png", 1200, 180, 4, 1, this);
		iFondoNormal = new CreadorImagen("fondonormal.png", 960, 1440, 1, 1, this);
		iMano = new CreadorImagen("mano.png", 160 * (TIPOS_SHURIKEN + 1), 160, TIPOS_SHURIKEN + 1, 1, this);
		iMano2 = new CreadorImagen("mano2.png", 160, 60, 1, 1, this);
		iShuriken = new CreadorImagen("shuriken.png", 64 * TIPOS_SHURIKEN, 64, TIPOS_SHURIKEN, 1, this);
		iShurikensClavados = new CreadorImagen("shurikenclavado.png", 32 * TIPOS_SHURIKEN, 32, TIPOS_SHURIKEN, 1, this);
		iNinja = new CreadorImagen("ninja.png", 672, 1728, 7, 12, this);
		iGueisa = new CreadorImagen("gueisa.png", 672, 288, 7, 2, this);
		iJarron = new CreadorImagen("jarron.png", 560, 200, 7, 2, this);
		iSombrasNinjas = new CreadorImagen("sombras.png", 240, 170, 2, 1, this);
		iHumo = new CreadorImagen("humo.png", 160, 160, 1, 1, this);
		iCorazon = new CreadorImagen("corazon.png", 96, 48, 2, 1, this);
		iNinjaInfo = new CreadorImagen("ninjainfo.png", 100, 80, 1, 1, this);
		iIconoPausa = new CreadorImagen("iconopausa.png", 128, 64, 2, 1, this);
		iBanner = new CreadorImagen("banner.png", 480, 60, 1, 1, this);
		iDano = new CreadorImagen("dano.png", 480, 800, 1, 1, this);
		iFiltro = new CreadorImagen("filtro.png", 480, 800, 1, 1, this);
		iMenuPausa = new CreadorImagen("menupausa.png", 400, 260, 1, 1, this);
		iMenuLevelUp = new CreadorImagen("menulevelup.png", 400, 300, 1, 1, this);
		iAviso = new CreadorImagen("aviso.png", 64, 64, 1, 1, this);

		// At most four sounds play at once; the three effects are looked up by raw-resource name
		// and loaded at priority 1.
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		for (String nombre : new String[] {"lanzamiento", "boton", "golpe"}) {
			sonidosCargados.put(nombre, soundPool.load(this, getResources().getIdentifier(nombre, "raw", getPackageName()), 1));
		}

		baseDatos = new BaseDatos(this, "shurikenhd.db");
		baseDatos.AbrirBD();
		baseDatos.CrearTabla(TABLA);
		// A saved Idioma of 1 selects English and 2 selects Galician; any other value falls back
		// to Spanish.
		int idioma = baseDatos.ReadNombre(TABLA, "Idioma");
		Ing = idioma == 1;
		Gal = idioma == 2;
		// Sonido is stored inverted: 0 means sound on, which matches how ReglasTitulo saves it.
		Sonidos = baseDatos.ReadNombre(TABLA, "Sonido") == 0;
		boolean noAviso = baseDatos.ReadNombre(TABLA, "NoAviso") == 1;
		baseDatos.CerrarBD();

		// Only a successful sign-in has an effect: it closes the prompt. The prompt is shown at
		// start only when the user is not signed in and has not chosen NoAviso.
		gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		gameHelper.setup(new GameHelper.GameHelperListener() {
			public void onSignInFailed() {}
			public void onSignInSucceeded() { CerrarAviso(); }
		});
		gameHelper.onStart(this);
		AvisoGoogle = !gameHelper.isSignedIn() && !noAviso;
	}

	Font Fuente(Typeface tipo, float tamano) {
		Font fuente = FontFactory.create(getFontManager(), getTextureManager(), 512, 512, tipo, tamano);
		fuente.load();
		return fuente;
	}

	@Override
	protected Scene onCreateScene() {
		mMainScene = new Scene();
		hud = new HUD();
		mCamera.setHUD(hud);
		CrearTitulo();
		mEngine.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) { Reglas(); }
			public void reset() {}
		});
		return mMainScene;
	}

	@Override
	protected void onResume() {
		super.onResume();
		SensorManager sensores = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor acelerometro = sensores.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (acelerometro != null) sensores.registerListener(this, acelerometro, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		super.onPause();
	}

	/** Tilting the phone looks around the world: half a tilt either way reaches its edge. */
	public void onSensorChanged(SensorEvent event) {
		if (fondoNormal == null) return;
		// With the 960×1440 background, the margins are 480 and 640. A reading of 0 centres the
		// camera at 480, and 4.905 (half of g) moves it to 240; the clamps keep the view inside
		// the world for any tilt.
		float margenX = fondoNormal.getWidth() - TamanoCamara.X;
		float margenY = fondoNormal.getHeight() - TamanoCamara.Y;
		float x = TamanoCamara.X / 2 + margenX * (0.5f - event.values[0] / INCLINACION);
		// Vertical panning uses the difference of the y and z readings.
		float y = TamanoCamara.Y / 2 + margenY * (0.5f - (event.values[1] - event.values[2]) / INCLINACION);
		mCamera.setCenter(Math.max(TamanoCamara.X / 2, Math.min(TamanoCamara.X / 2 + margenX, x)),
			Math.max(TamanoCamara.Y / 2, Math.min(TamanoCamara.Y / 2 + margenY, y)));
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	String Idioma(String es, String en, String gl) {
		// Galician takes precedence over English if both flags were set.
		return Gal ? gl : (Ing ? en : es);
	}

	void Guardar(String nombre, int valor) {
		// Works as an upsert: the update reports changed rows, and a row is added only when none
		// existed.
		baseDatos.AbrirBD();
		if (baseDatos.UpdateNombre(TABLA, nombre, valor) == 0) baseDatos.AddNombre(TABLA, nombre, valor);
		baseDatos.CerrarBD();
	}

	public void EjecutarSonidos(String nombre) {
		Integer sonido = sonidosCargados.get(nombre.toLowerCase(Locale.ROOT));
		if (Sonidos && sonido != null) soundPool.play(sonido, 1, 1, 1, 0, 1);
	}

	/** The press sound of a button, once a press, through its own Sonido flag. */
	void SonidoBoton(Boton boton) {
		if (boton.isPulsando()) {
			EjecutarSonidos("boton");
			boton.Sonido = true;
		}
	}

	// ===================================================================== Outside services

	public void login() {
		// Opens a session, allowing the login UI; FacebookActivado mirrors whether the resulting
		// session is open.
		Session.openActiveSession(this, true, new Session.StatusCallback() {
			public void call(Session session, SessionState state, Exception exception) {
				FacebookActivado = session.isOpened();
			}
		});
	}

	public void PublishwallNivel(int puntos) {
		// Locale.ROOT keeps the digits in a fixed format whatever the device language. This
		// variant reports the current Nivel, while PublishwallNivel2 takes the level as an
		// argument.
		Publicar(String.format(Locale.ROOT, Idioma("He completado el nivel %d con %d puntos en Shuriken Training HD",
			"I completed level %d with %d points in Shuriken Training HD",
			"Completei o nivel %d con %d puntos en Shuriken Training HD"), Nivel, puntos));
	}

	public void PublishwallNivel2(int nivel, int puntos) {
		Publicar(String.format(Locale.ROOT, Idioma("He llegado al nivel %d con %d puntos en Shuriken Training HD",
			"I reached level %d with %d points in Shuriken Training HD",
			"Cheguei ao nivel %d con %d puntos en Shuriken Training HD"), nivel, puntos));
	}

	void Publicar(String mensaje) {
		// Sends the status synchronously on the calling thread with the active session and ignores
		// the response.
		Request.newStatusUpdateRequest(Session.getActiveSession(), mensaje, null).executeAndWait();
	}

	void CerrarAviso() {
		// Clears the flag so a rebuilt title screen omits the prompt, and animates the prompt out
		// if one is on screen.
		AvisoGoogle = false;
		if (menuLoguearse != null) menuLoguearse.setDesactivando();
	}

	// ===================================================================== Title screen

	void CrearTitulo() {
		// Recentres the camera on the screen area, because the game and the tilt handler may have
		// moved it across the larger world.
		mCamera.setCenter(TamanoCamara.X / 2, TamanoCamara.Y / 2);
		fondo = new Fondo(iFondo, 0, 0, this);
		logotipo = new Logotipo(iLogotipo, 40, 60, this);
		logotipo.setScale(1.5f);
		jugar = new FondoPulsable2(iJugar, 0, 330, this);
		jugar.setScaleX(0);
		comoJugar = new FondoPulsable(iComoJugar, 0, 460, this);
		CreadorImagen[] banderas = {iBanderaES, iBanderaEN, iBanderaGL};
		estrellas = new EstrellaBandera[banderas.length];
		for (int i = 0; i < estrellas.length; i++) {
			// The three language stars sit at x 100, 200 and 300; their order matches the saved
			// Idioma values 0, 1 and 2.
			estrellas[i] = new EstrellaBandera(iEstrella, banderas[i], 100 + i * 100, 560, this);
			estrellas[i].CambiarPosicion(estrellas[i].getX(), estrellas[i].getY());
		}
		// Marks the star of the current language as pressed, using the same index rule as Idioma.
		estrellas[Gal ? 2 : (Ing ? 1 : 0)].setPulsadoExterno();
		botonSonido = new BotonSiNo(iBotonSiNo, Idioma("SONIDO", "SOUND", "SON"), 240, 690, false, this);
		botonSonido.setValor(Sonidos);
		comoJugarExpress = new ComoJugarExpress(iComoJugarExpress, 240, 400, false, this);
		// The sign-in prompt is built only when it is needed, which is why later code checks
		// menuLoguearse for null.
		if (AvisoGoogle) {
			menuLoguearse = new MenuLoguearse(iMenuLoguearse, 240, 400, true, this);
			menuLoguearse.setActivando();
		}
		// Sorts both layers after every child is attached, so the z-order is right on the first
		// frame.
		mMainScene.sortChildren();
		hud.sortChildren();
	}

	void LiberarTitulo() {
		// Releases every title sprite and nulls the fields; menuLoguearse is optional and may
		// already be null.
		fondo.outMemory();
		logotipo.outMemory();
		jugar.outMemory();
		comoJugar.outMemory();
		comoJugarExpress.outMemory();
		for (EstrellaBandera estrella : estrellas) estrella.outMemory();
		botonSonido.outMemory();
		if (menuLoguearse != null) menuLoguearse.outMemory();
		fondo = null;
		logotipo = null;
		jugar = null;
		comoJugar = null;
		comoJugarExpress = null;
		estrellas = null;
		botonSonido = null;
		menuLoguearse = null;
	}

	void Reglas() {
		// A null game background means the title screen is showing, because LiberarJuego nulls it
		// and CrearJuego sets it.
		if (fondoNormal == null) ReglasTitulo();
		else ReglasJuego();
	}

	void ReglasTitulo() {
		logotipo.Update();
		// Each button plays its click once per press and then marks its Sonido flag.
		if (jugar.isPulsando()) { EjecutarSonidos("boton"); jugar.Sonido = true; }
		if (comoJugar.isPulsando()) { EjecutarSonidos("boton"); comoJugar.Sonido = true; }
		if (comoJugarExpress.sonido) { EjecutarSonidos("boton"); comoJugarExpress.sonido = false; }
		// Pressing "how to play" resets the button and opens the short help panel.
		if (comoJugar.isPulsado()) {
			comoJugar.setNormal();
			comoJugarExpress.setActivando();
		}
		for (int i = 0; i < estrellas.length; i++) {
			if (estrellas[i].isPulsado() && estrellas[i].isPulsando()) { EjecutarSonidos("boton"); estrellas[i].Sonido = true; }
			// Choosing a language saves its index and rebuilds the whole title so that its texts
			// are relabelled. The return stops the loop from reading the new stars in the same
			// frame.
			if (estrellas[i].isActivado()) {
				Ing = i == 1;
				Gal = i == 2;
				Guardar("Idioma", i);
				LiberarTitulo();
				CrearTitulo();
				return;
			}
		}
		if (botonSonido.isActivado()) {
			// Saves 0 for on and 1 for off, the inverse convention that onCreateResources reads
			// back.
			Sonidos = botonSonido.getValor();
			Guardar("Sonido", Sonidos ? 0 : 1);
			botonSonido.setNormal();
			EjecutarSonidos("boton");
		}
		if (menuLoguearse != null) {
			SonidoBoton(menuLoguearse.BotonLogonGoogle);
			SonidoBoton(menuLoguearse.Continuar);
			SonidoBoton(menuLoguearse.NoVolveraMostrar);
			if (menuLoguearse.isBotonLogonPulsado()) {
				menuLoguearse.setBotonLogonNormal();
				// Starts the interactive Google sign-in; the listener set up in onCreateResources
				// closes the prompt if it succeeds.
				gameHelper.beginUserInitiatedSignIn();
			}
			if (menuLoguearse.isBotonContinuarPulsado()) {
				menuLoguearse.setBotonContinuarNormal();
				CerrarAviso();
			}
			// Not showing the prompt again is saved as NoAviso = 1, so later launches skip it.
			if (menuLoguearse.NoVolveraMostrar.isPulsado()) {
				menuLoguearse.NoVolveraMostrar.setNormal();
				Guardar("NoAviso", 1);
				CerrarAviso();
			}
		}
		// Play is checked last, because LiberarTitulo nulls every title field that the earlier
		// checks read.
		if (jugar.isPulsado()) {
			AvisoGoogle = false;
			LiberarTitulo();
			CrearJuego();
		}
	}

	// ===================================================================== Game

	void CrearJuego() {
		// Resets the run state: level 1, three hearts and a zero score.
		Nivel = 1;
		Vidas = 3;
		Puntuacion = 0;
		Verde = false;
		PausaActivada = false;
		fondoNormal = new FondoNormal(iFondoNormal, 0, 0, this);
		// Play starts with the camera at the world's centre; tilting then moves it.
		mCamera.setCenter(fondoNormal.getWidth() / 2, fondoNormal.getHeight() / 2);
		ninja = new Ninja(iNinja, 0, 0, this);
		gueisa = new Gueisa(iGueisa, 0, 0, this);
		jarron = new Jarron(iJarron, 0, 0, this);
		aviso = new Aviso(iAviso, 0, 0, this);
		aviso.setVisible(false);
		// Three shurikens are in the pool. A swipe takes the first ready one, and a hit shuriken
		// only returns once the field is clear.
		shurikens = new Shuriken[3];
		for (int i = 0; i < shurikens.length; i++) shurikens[i] = new Shuriken(iShuriken, 0, 0, this);

		BannerTrapBall = new BannerPublicidad(iBanner, TamanoCamara.X / 2, 0, this);
		// The hand is anchored bottom-centre, at the bottom of the screen.
		mano = new Mano(iMano, TamanoCamara.X / 2, TamanoCamara.Y, true, this);
		mano.Alineado(0.5f, 1f);
		corazones = new Corazon[3];
		// Hearts sit at x 310, 366 and 422; the index of each heart equals the Vidas count it
		// stands for minus one.
		for (int i = 0; i < corazones.length; i++) corazones[i] = new Corazon(iCorazon, 310 + i * 56, 70, true, this);
		ninjaInfo = new NinjaInfo(iNinjaInfo, 10, 70, true, this);
		iconoPausa = new IconoOnOff(iIconoPausa, 406, 130, true, this);
		iconoPausa.setValor(true);
		puntos = new Puntos("", EncabezadoH1, TamanoCamara.X / 2, TamanoCamara.Y / 2, true, this);
		puntos.Alineado(0.5f, 0.5f);
		dano = new Dano(iDano, TamanoCamara.X / 2, TamanoCamara.Y / 2, true, this);
		filtro = new Filtro(iFiltro, 0, 0, true, this);
		menuPausa = new MenuPausa(iMenuPausa, TamanoCamara.X / 2, 400, true, this);
		menuLevelUp = new MenuLevelUp(iMenuLevelUp, TamanoCamara.X / 2, 350, true, this);
		muerte = new Muerte(iMuerte, TamanoCamara.X / 2, 250, true, this);
		// At level 1 this gives 5000 for the attack timer; the geisha and the vase always get
		// 3000.
		TiempoAtaque = new Tiempo(TiempoAtaqueNivel());
		TiempoGueisa = new Tiempo(3000);
		TiempoJarron = new Tiempo(3000);
		// Must run after the hand and the shurikens exist, because it sets their shuriken type.
		NuevoNivel();
		mMainScene.sortChildren();
		hud.sortChildren();
	}

	void LiberarJuego() {
		fondoNormal.outMemory();
		ninja.outMemory();
		gueisa.outMemory();
		jarron.outMemory();
		aviso.outMemory();
		for (Shuriken shuriken : shurikens) shuriken.outMemory();
		BannerTrapBall.outMemory();
		mano.outMemory();
		for (Corazon corazon : corazones) corazon.outMemory();
		ninjaInfo.outMemory();
		iconoPausa.outMemory();
		puntos.outMemory();
		// The points text has a separate shadow text that has to be released on its own.
		puntos.TSombra.outMemory();
		dano.outMemory();
		filtro.outMemory();
		menuPausa.outMemory();
		menuLevelUp.outMemory();
		muerte.outMemory();
		// Nulling the background makes Reglas switch to the title rules from the next frame on.
		fondoNormal = null;
		PausaActivada = false;
	}

	void VolverTitulo() {
		LiberarJuego();
		CrearTitulo();
	}

	/** The attack timer of a ninja left alive: 5 s at level 1, a quarter second less each level, 2 s at least. */
	long TiempoAtaqueNivel() {
		// For example, level 11 gives 5000 − 2500 = 2500, and from level 13 on the floor of 2000
		// applies.
		return Math.max(2000, 5000 - 250 * (Nivel - 1));
	}

	/** A level starts with no kills; every 10 levels the hand and the shurikens get a new type. */
	void NuevoNivel() {
		Muertes = 0;
		// Saves the score at the start of the level so that Reintentar can roll back to it.
		PuntuacionNivel = Puntuacion;
		TiempoAtaque.Total = TiempoAtaqueNivel();
		// Levels 1–10 give type 0 and 11–20 give type 1, and the type stops at 3 from level 31 on.
		int tipo = Math.min((Nivel - 1) / 10, TIPOS_SHURIKEN - 1);
		mano.setTipoShuriken(tipo);
		for (Shuriken shuriken : shurikens) shuriken.setTipoShuriken(tipo);
	}

	void ReglasJuego() {
		// The banner works even while a menu is open, because it is checked before the menu rules.
		if (BannerTrapBall.isActivado()) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TRAPBALL)));
			BannerTrapBall.setNormal();
		}
		// When ReglasMenus has released or rebuilt the game, the rest of this frame must not touch
		// the old objects.
		if (ReglasMenus()) return;
		boolean menu = menuPausa.isActivo() || menuLevelUp.isActivo() || muerte.isEjecutandose();
		filtro.setVisible(menu);
		// While any menu or the game-over panel is active, the dim filter shows, and a swipe made
		// meanwhile is discarded without throwing a shuriken.
		if (menu) {
			if (mano.isLanzado()) mano.setDesactivo();
			return;
		}
		// Green feedback turns on when any character with its verde flag set is out of its ready
		// state.
		Verde = (ninja.verde && !ninja.isPreparado()) || (gueisa.verde && !gueisa.isPreparado()) || (jarron.verde && !jarron.isPreparado());
		if (mano.isLanzado()) {
			for (Shuriken shuriken : shurikens) {
				// Throws the first ready shuriken. If none is ready, the swipe is only cleared.
				if (shuriken.isPreparado()) {
					shuriken.setActivo();
					break;
				}
			}
			mano.setDesactivo();
		}
		Impactos();
		// The attack timer runs while the ninja is alive in play; the warning shows for its last seconds.
		boolean ataque = Cumplido(TiempoAtaque, ninja.isEnJuego() && ninja.Vida > 0);
		// The warning shows once the attack timer's countdown reaches 2 or less, centred just
		// above the ninja.
		aviso.setVisible(TiempoAtaque.Enabled() && TiempoAtaque.getTiempoContra() <= 2);
		aviso.CambiarPosicion(ninja.getX() + (ninja.getWidth() - aviso.getWidth()) / 2, ninja.getY() - aviso.getHeight());
		// An attack costs a heart and sends the ninja away. Cumplido has already stopped the
		// timer, so it cannot fire again for this appearance.
		if (ataque) {
			PerderVida();
			ninja.setDesapareciendo();
		}
		if (Cumplido(TiempoGueisa, gueisa.isEnJuego() && gueisa.Vida > 0)) gueisa.setDesapareciendo();
		if (Cumplido(TiempoJarron, jarron.isEnJuego() && jarron.Vida > 0)) jarron.setDesapareciendo();
		// A new character appears only when all three are ready, so at most one is ever in play.
		if (ninja.isPreparado() && gueisa.isPreparado() && jarron.isPreparado()) Aparecer();
	}

	/** Runs a timer while its character is alive in play, else stops it; true once when it fires. */
	boolean Cumplido(Tiempo tiempo, boolean enJuego) {
		// The timer follows whether its character is alive in play every frame. Timers pause when
		// the character dies or leaves, and the flag is cleared and the timer stopped on firing,
		// so a single appearance gives a single true.
		tiempo.Enabled(enJuego);
		if (!enJuego) return false;
		tiempo.Incremento();
		if (!tiempo.Disparo) return false;
		tiempo.Disparo = false;
		tiempo.Enabled(false);
		return true;
	}

	/** The pause, level and game over menus; true when the game screen was released. */
	boolean ReglasMenus() {
		// Pausing happens when the on/off icon flips to off: the menu opens, all three timers hold
		// their time, and the icon is deactivated until Continuar turns it back on.
		if (iconoPausa.isPulsandoSonido()) { EjecutarSonidos("boton"); iconoPausa.Sonido = true; }
		if (iconoPausa.isActivado()) {
			iconoPausa.setNormal();
			if (!iconoPausa.getValor()) {
				menuPausa.setActivando();
				PausaActivada = true;
				TiempoAtaque.PausaActivada();
				TiempoGueisa.PausaActivada();
				TiempoJarron.PausaActivada();
				iconoPausa.setDesactivo();
			}
		}
		SonidoBoton(menuPausa.Continuar);
		SonidoBoton(menuPausa.Salir);
		// Continuar resumes the timers from where they stopped, so a ninja does not get its full
		// attack time back.
		if (menuPausa.isBotonContinuarPulsado()) {
			menuPausa.setBotonContinuarNormal();
			menuPausa.setDesactivando();
			PausaActivada = false;
			TiempoAtaque.PausaDesactivada();
			TiempoGueisa.PausaDesactivada();
			TiempoJarron.PausaDesactivada();
			iconoPausa.setActivo();
			iconoPausa.setValor(true);
		}
		if (menuPausa.isBotonSalirPulsado()) {
			menuPausa.setBotonSalirNormal();
			VolverTitulo();
			return true;
		}

		SonidoBoton(menuLevelUp.Continuar);
		SonidoBoton(menuLevelUp.Reintentar);
		SonidoBoton(menuLevelUp.Salir);
		SonidoBoton(menuLevelUp.Compartir);
		// Continuar moves to the next level, while Reintentar replays it with the score rolled
		// back to PuntuacionNivel; both reset Muertes through NuevoNivel.
		if (menuLevelUp.isBotonContinuarPulsado()) {
			menuLevelUp.setBotonContinuarNormal();
			menuLevelUp.setDesactivando();
			Nivel++;
			ninjaInfo.setTexto(Nivel);
			NuevoNivel();
		}
		if (menuLevelUp.Reintentar.isPulsado()) {
			menuLevelUp.Reintentar.setNormal();
			menuLevelUp.setDesactivando();
			Puntuacion = PuntuacionNivel;
			NuevoNivel();
		}
		if (menuLevelUp.isBotonSalirPulsado()) {
			menuLevelUp.setBotonSalirNormal();
			VolverTitulo();
			return true;
		}

		SonidoBoton(muerte.Continuar);
		SonidoBoton(muerte.Salir);
		SonidoBoton(muerte.Compartir);
		// Continuing after game over rebuilds the game from level 1, with new objects for
		// everything.
		if (muerte.Continuar.isPulsado()) {
			muerte.Continuar.setNormal();
			LiberarJuego();
			CrearJuego();
			return true;
		}
		if (muerte.isFinalizado()) {
			VolverTitulo();
			return true;
		}
		return false;
	}

	/** Each stuck shuriken hits the character in play or misses; a hit one waits for it to leave. */
	void Impactos() {
		for (Shuriken shuriken : shurikens) {
			if (shuriken.isClavado()) {
				// A stuck shuriken is tested against the ninja, then the geisha, then the vase,
				// and only characters that are alive in play count. The first overlap wins, and a
				// stuck shuriken that overlaps none is a miss that breaks the streak.
				if (ninja.isEnJuego() && ninja.Vida > 0 && shuriken.isColision(ninja)) {
					shuriken.setEsperando();
					ImpactoNinja();
				} else if (gueisa.isEnJuego() && gueisa.Vida > 0 && shuriken.isColision(gueisa)) {
					shuriken.setEsperando();
					EjecutarSonidos("golpe");
					gueisa.Vida--;
					gueisa.Destruccion();
					PerderVida();
				} else if (jarron.isEnJuego() && jarron.Vida > 0 && shuriken.isColision(jarron)) {
					shuriken.setEsperando();
					EjecutarSonidos("golpe");
					jarron.Vida--;
					jarron.Destruccion();
					// A vase hit restores a heart, or two when isx2 is true, up to the three-heart
					// cap.
					GanarVida();
					if (jarron.isx2()) GanarVida();
				} else {
					shuriken.setFallo();
					Racha = 0;
				}
			}
			// A shuriken that hit returns to the ready pool only once the field is empty again.
			if (shuriken.isEsperando() && ninja.isPreparado() && gueisa.isPreparado() && jarron.isPreparado()) shuriken.setPreparado();
		}
	}

	void ImpactoNinja() {
		EjecutarSonidos("golpe");
		ninja.Vida--;
		// Nothing but the sound happens until the last hit; a purple ninja, for example, takes
		// three hits.
		if (ninja.Vida > 0) return;
		ninja.Destruccion();
		Racha++;
		// Points are 30 for a purple ninja, 20 for a white one and 10 otherwise, multiplied by the
		// streak: two black kills in a row give 10×1 + 10×2 = 30.
		int valor = ninja.isMorado() ? 30 : (ninja.isBlanco() ? 20 : 10);
		puntos.setActivo(valor, Racha);
		Puntuacion += valor * Racha;
		Muertes++;
		// The tenth kill opens the level panel with the current score.
		if (Muertes >= MUERTES_NIVEL) menuLevelUp.setActivando(Puntuacion);
	}

	void PerderVida() {
		Vidas--;
		// Decrementing first gives the index of the heart just lost: going from 3 to 2 switches
		// off corazones[2].
		corazones[Vidas].setDesactivo();
		dano.setActivo();
		puntos.setActivo(-PUNTOS_VIDA, 0);
		// The penalty never takes the score below zero; for example, 5 points become 0.
		Puntuacion = Math.max(0, Puntuacion - PUNTOS_VIDA);
		// With no hearts left, the game-over panel shows the level and the score.
		if (Vidas == 0) muerte.setActivo(Nivel, Puntuacion);
	}

	void GanarVida() {
		// A new heart is added only below the cap; with Vidas at 1, corazones[1] turns on and
		// Vidas becomes 2.
		if (Vidas < corazones.length) {
			corazones[Vidas].setActivo();
			Vidas++;
		}
	}

	/** One character at a time, at a random place: mostly a ninja, sometimes a geisha or a vase. */
	void Aparecer() {
		double suerte = Math.random();
		// The draw is split 70% ninja, 15% geisha and 15% vase.
		if (suerte < 0.7) {
			Colocar(ninja);
			// The colour is drawn from min(Nivel, 3) values: level 1 gives only black, level 2
			// black or white, and level 3 and above any of the three.
			switch ((int) (Math.random() * Math.min(Nivel, 3))) {
				case 0: ninja.setNegro(); break;
				case 1: ninja.setBlanco(); break;
				default: ninja.setMorado(); break;
			}
		} else if (suerte < 0.85) {
			Colocar(gueisa);
			gueisa.setApareciendo();
		} else {
			Colocar(jarron);
			jarron.setApareciendo();
		}
	}

	/** A place where the whole character, above the hand and below the banner, can be in view. */
	void Colocar(spriteAnimado personaje) {
		float arriba = BannerTrapBall.getHeight();
		// x spans 1 to the world width minus the sprite width minus 1. y spans from below the
		// banner down to the point where the character's bottom clears the hand's height.
		float x = 1 + (float) Math.random() * (fondoNormal.getWidth() - personaje.getWidth() - 2);
		float y = arriba + (float) Math.random() * (fondoNormal.getHeight() - personaje.getHeight() - mano.getHeight() - arriba);
		personaje.CambiarPosicion(x, y);
	}
}
