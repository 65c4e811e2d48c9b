/*
 * Builds a level-complete panel with a two-line title and four buttons: exit, continue, retry and
 * share. Everything is placed from the panel's own position and size, and the text comes from the
 * main activity's language flags. The panel starts hidden and uses a four-state fade: setActivando
 * stores the score and starts the fade-in, and each onManagedUpdate moves alpha by 0.05 until it
 * reaches 1 or 0. setDesactivando fades the panel out, and it is hidden once alpha reaches 0. The
 * setAlpha and setVisible overrides pass each change to every child, so the whole panel fades as
 * one.
 */
package shuriken.Training.HD;

public class MenuLevelUp extends spriteAnimado{

	int zIndexGeneral = 6;
	/**
	 * Starts as Desactivo to match the hidden, zero-alpha state the constructor ends in; only
	 * setActivando moves it out of that state.
	 */
	estado Status = estado.Desactivo;
	
	/**
	 * Score given to setActivando and later passed to the share publish call.
	 */
	int Puntos = 0;
	Texto Titulo;
	Texto Titulo2;
	Boton Salir;
	Boton Continuar;
	Boton Reintentar;
	Boton Compartir;

	public MenuLevelUp(CreadorImagen Grafico, float pX, float pY, boolean hActivo, MainActivity _main) {
		super(Grafico,pX, pY, hActivo, _main);
		this.setZIndex(zIndexGeneral);
		registerTouchArea();
		Alineado(0.5f, 0.5f);
				
		String Texto1 = "NIVEL";
		String Texto2 = "COMPLETADO";
		if(main.Ing){Texto1="LEVEL";Texto2 = "COMPLETED";}
		
		int PtituloX = (int)(getX() + this.getWidth()*0.5f);
		int PtituloY = (int)(getY() + this.getHeight()*0.4f);
		Titulo = new Texto(Texto1, main.EncabezadoH1, PtituloX, PtituloY, hActivo, main);
		Titulo.Alineado(0.5f, 0.5f);
		Titulo.setZIndex(zIndexGeneral+1);
		Titulo.setColor(0, 0, 0, 1);
		
		
		PtituloY = (int)(getY() + this.getHeight()*0.65f);
		Titulo2 = new Texto(Texto2, main.EncabezadoH1, PtituloX, PtituloY, hActivo, main);
		Titulo2.Alineado(0.5f, 0.5f);
		Titulo2.setZIndex(zIndexGeneral+1);
		Titulo2.setColor(0, 0, 0, 1);
		
		String sSalir ="SALIR";
		String sContinuar ="CONTINUAR";
		String sReintentar ="REINTENTAR";
		if(main.Ing){sSalir ="EXIT";
					sContinuar ="NEXT";
					sReintentar ="RETRY";}
		
		// The Spanish strings are the defaults and Ing overrides them. Gal is checked afterwards,
		// so with both flags set, Gal wins for exit and retry while continue keeps the English
		// word.
		if(main.Gal){
			sSalir ="SAIR";
			sReintentar = "PROBAR DE NOVO";}
		
		
		// Exit and continue share one anchor at the bottom centre of the panel; only their
		// alignment factors separate them.
		int PbotonX = (int)(getX() + this.getWidth()/2);
		int PbotonY = (int)(getY() + this.getHeight());
		Salir = new Boton(main.iBotonPausa, sSalir, PbotonX, PbotonY, hActivo, hActivo, main);
		Salir.Alineado(1.05f, -0.1f);
		Salir.setZIndex(zIndexGeneral + 2);
		
		Continuar = new Boton(main.iBotonPausa,sContinuar  , PbotonX, PbotonY, hActivo, hActivo, main);
		Continuar.Alineado(-0.05f, -0.1f);
		Continuar.setZIndex(zIndexGeneral + 2);
		
		// Positioned from Salir's y and height as they are after Salir is aligned, so it must be
		// created after Salir; Compartir is stacked under Reintentar the same way.
		Reintentar = new Boton(main.iBotonReintentar, sReintentar, main.TamanoCamara.X/2, Salir.getY()+Salir.getHeight(), hActivo, hActivo, _main);
		Reintentar.Alineado(0.5f, -0.1f);
		Reintentar.setZIndex(zIndexGeneral + 2);
		
		
		
		Compartir = new Boton(main.iCompartir, null, main.TamanoCamara.X/2, Reintentar.getY()+Reintentar.getHeight(), hActivo, hActivo, _main);
		Compartir.Alineado(0.5f, -0.25f);
		Compartir.setZIndex(zIndexGeneral + 2);
		if(main.Ing){Compartir.cargarImagen(2);}
		
		// Re-sorts both containers so the z-indexes set above take effect in draw order.
		main.mMainScene.sortChildren();
		main.hud.sortChildren();
		
		setAlpha(0);
		setVisible(false);
		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		switch(Status){
			case Activando:
				// At 0.05 per update, alpha needs about twenty updates to go from 0 to 1; the else
				// branch clamps it to exactly 1 before switching to Activo.
				if(getAlpha() < 1){ 
					setAlpha(getAlpha()+0.05f); 
				}else{ 
					setAlpha(1); 
					Status = estado.Activo;}					
				break;
			case Desactivando:				
				if(getAlpha() > 0){ 
					setAlpha(getAlpha()-0.05f); 
				}else{ 
					setAlpha(0); 
					Status = estado.Desactivo;
					setVisible(false);}
				break;
			case Activo:		
				
			break;
		}
		
		// The button is reset first so one press is handled once. Publishing runs only if the flag
		// is true after the login call, and after publishing the share button is set inactive.
		if(Compartir.isPulsado()){
			Compartir.setNormal();
			if(!main.FacebookActivado)main.login();
			if(main.FacebookActivado){
			    main.PublishwallNivel(Puntos);
			    Compartir.setDesactivo();
			}
		}
				
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	public void  outMemory (){	
		// Each child is released and its field nulled. The button accessors and the share check in
		// onManagedUpdate dereference these fields, so they must not run after this.
		Salir.outMemory();
		Salir = null;	
		Continuar.outMemory();
		Continuar = null;
		Titulo.outMemory();
		Titulo = null;
		Titulo2.outMemory();
		Titulo2 = null;
		Compartir.outMemory();
		Compartir = null;
		Reintentar.outMemory();
		Reintentar = null;
		
		super.outMemory();
	}
	
	@Override
	public void setVisible(boolean pVisible) {
		// The null guards keep this callable while the children are unset, for example after
		// outMemory.
		if(Salir != null) Salir.setVisible(pVisible);
		if(Continuar != null) Continuar.setVisible(pVisible);
		if(Titulo != null) Titulo.setVisible(pVisible);
		if(Titulo2 != null) Titulo2.setVisible(pVisible);
		if(Compartir != null) Compartir.setVisible(pVisible);
		if(Reintentar != null) Reintentar.setVisible(pVisible);
		super.setVisible(pVisible);
	}
	@Override
	public void setAlpha(float pAlpha) {
		if(Salir != null) Salir.setAlpha(pAlpha);
		if(Continuar != null) Continuar.setAlpha(pAlpha);
		if(Titulo != null) Titulo.setAlpha(pAlpha);
		if(Titulo2 != null) Titulo2.setAlpha(pAlpha);
		if(Compartir != null) Compartir.setAlpha(pAlpha);
		if(Reintentar != null) Reintentar.setAlpha(pAlpha);
		super.setAlpha(pAlpha);
	}
	
	public void setActivando(int iPuntuacion){
		// Does nothing unless the panel is fully hidden, so a call during fade-out is dropped;
		// setNormal puts the share button back to normal after an earlier share set it inactive.
		if(Status == estado.Desactivo){
			Status = estado.Activando;
			setVisible(true);
			Puntos = iPuntuacion;
			Compartir.setNormal();
		}
	}
	
	public void setDesactivando(){
		// Only a fully shown panel starts fading out; a call during fade-in is dropped.
		if(Status == estado.Activo){
			Status = estado.Desactivando;
			
		}
	}
	
	public boolean isActivo(){
		// Transitional states count as the state they are heading to.
		return (Status == estado.Activo || Status == estado.Activando)?true:false;
	}
	public boolean isDesactivo(){
		return (Status == estado.Desactivo || Status == estado.Desactivando)?true:false;
	}
		
	enum estado{
		 Activo, Activando, Desactivando, Desactivo
	}
	
	public boolean isBotonSalirPulsado(){
		return (Salir.isPulsado())?true:false;
	}
	public boolean isBotonContinuarPulsado(){
		return (Continuar.isPulsado())?true:false;
	}
	public void setBotonContinuarNormal(){
		Continuar.setNormal();
	}
	public void setBotonSalirNormal(){
		Salir.setNormal();
	}
	

}
