/*
 * Shows an end-of-game panel: an animated sprite with a title, a score line, a backdrop and three
 * buttons. setActivo starts it by resetting to frame 0, storing the level and score, and enabling
 * TiempoComienzo. Once that timer fires it hands over to TiempoAnimacion, which advances one frame
 * per firing until the last frame. Each update also polls the exit and share buttons and sets
 * Status to Finalizado when either is pressed, and callers read the state through the is… queries.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class Muerte  extends spriteAnimado{

	enum estado{Preparado,Ejecutandose,Finalizado};
	estado Status=estado.Preparado;
	int Puntos=0;
	int Nivel=0;
	int zIndexGeneral=7;
	boolean Pulsado=false;
	public Tiempo TiempoAnimacion;
	public Tiempo TiempoComienzo;
	TextoconSombra Frase;
	TextoconSombra Puntuacion;
	spriteAnimado Fondo;
	Boton Salir;
	Boton Continuar;
	Boton Compartir;
	
	public Muerte(CreadorImagen Grafico,float pX,float pY,boolean hActivo,MainActivity pMain){
		super(Grafico,pX,pY,hActivo,pMain);
		setZIndex(zIndexGeneral+1);
		TiempoAnimacion=new Tiempo(200);
		TiempoComienzo = new Tiempo(1000);
		Alineado(0.5f,0.5f);
		Frase = new TextoconSombra("GAME OVER",main.EncabezadoH3,getX()+getWidth()/2f,getY()-getHeight()*0.2f, true, main);
		Frase.Alineado(0.5f, 0.5f);
		Frase.setZIndex(zIndexGeneral+2);
		Frase.setColor(1,1,1);
		Frase.TSombra.setColor(0,0,0);
		
		Puntuacion = new TextoconSombra("000000000000",main.EncabezadoH3,getX()+getWidth()/2f,getY()+getHeight()*1.05f, true, main);
		Puntuacion.Alineado(0.5f, 0f);
		Puntuacion.setZIndex(zIndexGeneral+2);
		Puntuacion.setColor(1,1,1);
		Puntuacion.TSombra.setColor(0,0,0);
		
		Fondo = new spriteAnimado(main.iFondoMuerte,main.TamanoCamara.X/2f,Puntuacion.getY()+Puntuacion.getHeight()*1.5f, hActivo,pMain);
		Fondo.Alineado(0.5f,0f);
		Fondo.setZIndex(zIndexGeneral);
		
		String sSalir="SALIR";
		String sContinuar="RE";
		String sContinuar2="INTENTAR";
		if(main.Ing){
			sSalir="EXIT";
			sContinuar="RETRY";
			sContinuar2=null;
		}if(main.Gal){
			sSalir="SAIR";
			sContinuar="PROBAR";
			sContinuar2="DE NOVO";
		}
		// The exit and retry buttons share one anchor at the backdrop's centre, 35% down its
		// height, and their Alineado factors spread them apart.
		int PbotonX=(int)(Fondo.getX()+Fondo.getWidth()/2f);
		int PbotonY=(int)(Fondo.getY()+Fondo.getHeight()*0.35f);
		Salir = new Boton(main.iBotonMuerte, sSalir, null, PbotonX, PbotonY, main, hActivo);
		Salir.Alineado(1.05f,0.5f);
		Salir.setZIndex(zIndexGeneral + 2);
		Continuar = new Boton(main.iBotonMuerte, sContinuar, sContinuar2,
				PbotonX, PbotonY, main, hActivo);
		Continuar.Alineado(-0.05f, 0.5f);
		Continuar.setZIndex(zIndexGeneral + 2);
		Compartir = new Boton(main.iCompartir, null, Puntuacion.getX()
				+ Puntuacion.getWidth() / 2f, Continuar.getY()
				+ Continuar.getHeight(), hActivo, hActivo, pMain);
		Compartir.Alineado(0.5f, -0.3f);
		Compartir.setZIndex(zIndexGeneral + 3);
		if (main.Ing)
			Compartir.cargarImagen(2);
		setVisible(false);
		main.mMainScene.sortChildren();
		main.hud.sortChildren();
		registerTouchArea();

	}
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
		boolean respuesta=false;
		switch(pSceneTouchEvent.getAction()){
		default:break;
		}
		return respuesta;
	}
	/**
	 * Each child is null-checked because outMemory clears these fields.
	 */
	public void setVisible(boolean pVisible){
		super.setVisible(pVisible);
		if(Frase!=null) Frase.setVisible(pVisible);
		if(Puntuacion!=null) Puntuacion.setVisible(pVisible);
		if(Compartir!=null) Compartir.setVisible(pVisible);
		if(Salir!=null) Salir.setVisible(pVisible);
		if(Continuar!=null) Continuar.setVisible(pVisible);
		if(Fondo!=null) Fondo.setVisible(pVisible);
	}
	/**
	 * The two shadowed texts are released with UnloadText and the sprites and buttons with
	 * outMemory, and each field is then nulled.
	 */
	public void outMemory(){
		Frase.UnloadText();
		Frase=null;
		Puntuacion.UnloadText();
		Puntuacion=null;
		Fondo.outMemory();
		Fondo=null;
		Salir.outMemory();
		Salir=null;
		Continuar.outMemory();
		Continuar=null;
		Compartir.outMemory();
		Compartir=null;
		super.outMemory();
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed){
		if(TiempoAnimacion!=null){
			TiempoAnimacion.Incremento();
			if (TiempoAnimacion.Disparo)TiempoAnimacionDisparo();
		}
		if (TiempoComienzo!=null){
	    TiempoComienzo.Incremento();
	    	if(TiempoComienzo.Disparo) TiempoComienzoDisparo();
		}
		// Exit hides the whole panel, while share leaves it visible, though both end in
		// Finalizado.
		if(Salir.isPulsado()){
			Salir.setNormal();
			Status=estado.Finalizado;
			setVisible(false);
		}
		if(Compartir.isPulsado()){
			Compartir.setNormal();
			if(!main.FacebookActivado) main.login();
			// The flag is tested again rather than with an else, so publishing happens in the same
			// update if login has set it by then; either way Status becomes Finalizado.
			if(main.FacebookActivado){
				main.PublishwallNivel2(Nivel,Puntos);
				Compartir.setDesactivo();
			}
			Status=estado.Finalizado;
		}
		super.onManagedUpdate(pSecondsElapsed);	
	}
	void TiempoComienzoDisparo(){
		// Clearing Disparo and disabling the start timer make it a one-shot delay before the frame
		// animation begins.
		TiempoComienzo.Disparo=false;
		TiempoComienzo.Enabled(false);
		TiempoAnimacion.Enabled(true);
	}
	void TiempoAnimacionDisparo(){
		TiempoAnimacion.Disparo=false;
		// One frame is loaded per firing up to TotalFrames-1; with 5 frames it loads 1 through 4,
		// then stops the timer on the last one.
		if(Frame<TotalFrames-1){
			cargarImagen(Frame+1);
		}else{
			TiempoAnimacion.Enabled(false);
		}
	}
	public void setActivo(int iNivel,int iPuntuacion){
		setVisible(true);
		cargarImagen(0);
		Puntos=iPuntuacion;
		Nivel=iNivel;
		TiempoComienzo.Enabled(true);
		Puntuacion.Text(iPuntuacion);
		// The score anchor is computed again from the sprite, as in the constructor, after the new
		// text is set.
		Puntuacion.CambiarPosicion(getX()+getWidth()/2f,getY()+getHeight()*1.05f);
		Status=estado.Ejecutandose;
	}
	public boolean isPreparado(){
		return (Status==estado.Preparado);
	}
	public boolean isFinalizado(){
		return (Status==estado.Finalizado);
	}
	public boolean isEjecutandose(){
		return (Status==estado.Ejecutandose);
	}
	public void setFinalizado(){
		Status=estado.Finalizado;
	}
}
