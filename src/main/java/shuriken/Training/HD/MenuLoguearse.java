/*
 * Builds a sign-in prompt panel with seven lines of text, a sign-in button, a continue button and
 * a wide bottom button. Each of the two labelled buttons has a text label and a dark offset shadow
 * copy. The wording comes from the main activity's language flags, and every piece is placed from
 * the panel's x, y, width and height or from the camera width. Visibility follows a four-state
 * fade: setActivando shows the panel and raises alpha by 0.05 per update, and setDesactivando
 * lowers it and hides everything at zero. The setAlpha and setVisible overrides forward each
 * change to every child, and callers poll and reset the sign-in and continue buttons.
 */
package shuriken.Training.HD;

public class MenuLoguearse extends spriteAnimado{


	int zIndexGeneral = 6;
	/**
	 * Starts as Desactivo, matching the hidden, zero-alpha state the constructor ends in.
	 */
	estado Status = estado.Desactivo;
	

	Texto Frase1;	
	Texto Frase2;	
	Texto Frase3;	
	Texto Frase4;	
	Texto Frase5;	
	Texto Frase6;
	Texto Frase7;
	
	
	Boton BotonLogonGoogle;

	Boton Continuar;
	Boton NoVolveraMostrar;
	Texto tBotonseguir;
	Texto tBotonseguirS;
	Texto tBotonnovolver;
	Texto tBotonnovolverS;
	
	public MenuLoguearse(CreadorImagen Grafico, float pX, float pY, boolean hActivo, MainActivity _main) {
		super(Grafico,pX, pY, hActivo, _main);
		this.setZIndex(zIndexGeneral);
		registerTouchArea();
		Alineado(0.45f, 0.5f);
		
		String sFrase1= "TIENES QUE CONECTAR"; 
		String sFrase2= "CON GOOGLE PLAY,";
		String sFrase3= "PARA ACTIVAR LOS";
		String sFrase4= "RANKINGS Y LOGROS.";
		String sFrase5= "PULSA ESTE BOTÓN...";
		String sFrase6= "PARA RECORDARTELO";
		String sFrase7= "MAS TARDE PULSA...";
		
		// Ing replaces the Spanish defaults, then Gal is checked, so with both flags set the Gal
		// text is shown.
		if(main.Ing){
			sFrase1 ="YOU HAVE TO LOG IN TO";
			sFrase2 ="GOOGLE PLAY GAMES,";
			sFrase3 ="TO USE THE RANKINGS";
			sFrase4 ="AND ACHIEVEMENTS.";
			sFrase5 ="PRESS THIS BUTTON...";
			sFrase6 = "TO REMIND YOU LATER";
			sFrase7 = "PRESS THIS BUTTON...";	
		}
		
		if(main.Gal){
			sFrase1 ="TEN QUE CONECTAR CO";
			sFrase2 ="GOOGLE PLAY GAMES,";
			sFrase3 ="PARA ACTIVAR OS";
			sFrase4 ="RANKINGS E LOGROS.";
			sFrase5 ="PREMA ESTE BOTÓN...";
			sFrase6 = "PARA RECORDALO MAIS";
			sFrase7 = "TARDE, PREMA...";
		}
		
		
		// All seven lines share one x at the panel's horizontal centre, and each y is a fraction
		// of the height: for a 500 px tall panel, Frase1 sits 35 px and Frase2 65 px below getY.
		int PtituloX = (int)(getX() + (getWidth())/2);
		int PtituloY = (int)(getY() + this.getHeight()*0.07f);
		Frase1 = new Texto(sFrase1, main.TextoRanking, PtituloX, PtituloY, hActivo, main);
		Frase1.Alineado(0.55f, 0.5f);
		Frase1.setZIndex(zIndexGeneral+3);
		Frase1.setColor(0, 0, 0, 1);
		
		PtituloY = (int)(getY() + this.getHeight()*0.13f);
		Frase2 = new Texto(sFrase2, main.TextoRanking, PtituloX, PtituloY, hActivo, main);
		Frase2.Alineado(0.55f, 0.5f);
		Frase2.setZIndex(zIndexGeneral+3);
		Frase2.setColor(0, 0, 0, 1);
		
		PtituloY = (int)(getY() + this.getHeight()*0.19f);
		Frase3 = new Texto(sFrase3, main.TextoRanking, PtituloX, PtituloY, hActivo, main);
		Frase3.Alineado(0.55f, 0.5f);
		Frase3.setZIndex(zIndexGeneral+3);
		Frase3.setColor(0, 0, 0, 1);
		
		PtituloY = (int)(getY() + this.getHeight()*0.25f);
		Frase4 = new Texto(sFrase4, main.TextoRanking, PtituloX, PtituloY, hActivo, main);
		Frase4.Alineado(0.55f, 0.5f);
		Frase4.setZIndex(zIndexGeneral+3);
		Frase4.setColor(0, 0, 0, 1);
		
		
		PtituloY = (int)(getY() + this.getHeight()*0.32f);
		Frase5 = new Texto(sFrase5, main.TextoRanking, PtituloX, PtituloY, hActivo, main);
		Frase5.Alineado(0.55f, 0.5f);
		Frase5.setZIndex(zIndexGeneral+3);
		Frase5.setColor(0, 0, 0, 1);
		
		
		// The jump from 0.32 to 0.6 of the height keeps the band around the button anchor at 0.5
		// free of text.
		PtituloY = (int)(getY() + this.getHeight()*0.6f);
		Frase6 = new Texto(sFrase6, main.TextoRanking, PtituloX, PtituloY, hActivo, main);
		Frase6.Alineado(0.55f, 0.5f);
		Frase6.setZIndex(zIndexGeneral+3);
		Frase6.setColor(0, 0, 0, 1);
		
		PtituloY = (int)(getY() + this.getHeight()*0.66f);
		Frase7 = new Texto(sFrase7, main.TextoRanking, PtituloX, PtituloY, hActivo, main);
		Frase7.Alineado(0.55f, 0.5f);
		Frase7.setZIndex(zIndexGeneral+3);
		Frase7.setColor(0, 0, 0, 1);
	
		
		
		
	
		// The sign-in and continue buttons share this mid-height anchor; their vertical factors,
		// 0.89 and -1.3, separate them.
		int PbotonX = (int)(getX() + this.getWidth()/2);
		int PbotonY = (int)(getY() + this.getHeight()*0.5f);
		
		
		BotonLogonGoogle = new Boton(main.iLogoGoogle, null, null, PbotonX, PbotonY, hActivo, main);
		BotonLogonGoogle.Alineado(0.58f, 0.89f);
		BotonLogonGoogle.setZIndex(zIndexGeneral + 2);
			
		Continuar = new Boton(main.iBotonMensajeLogon, null, null, PbotonX, PbotonY, hActivo, main);
		Continuar.Alineado(0.58f, -1.3f);
		Continuar.setZIndex(zIndexGeneral + 2);
		
		PbotonY = (int)(getY() + this.getHeight()*0.98f);
		// Its x comes from the camera width, not the panel, so it is centred on the screen even
		// though the panel is aligned at 0.45.
		NoVolveraMostrar = new Boton(main.iBotonReintentar,null,null, main.TamanoCamara.X/2, PbotonY, hActivo, main);
		NoVolveraMostrar.setZIndex(zIndexGeneral + 2);
		NoVolveraMostrar.Alineado(0.5f, 0.f);
		
		// Only Ing changes this label; Gal keeps the Spanish word.
		String sContinuar =  "SEGUIR";
		
		if(main.Ing){sContinuar =  "NEXT";}
		
		// The label starts one pixel right of and above the button centre. The shadow copies the
		// label's position as read after Alineado, shifted by (-1, +1), so it must be created
		// after the label is aligned.
		tBotonseguir= new Texto(sContinuar, main.TextoRanking, Continuar.getX()+(Continuar.getWidth()/2)+1,Continuar.getY()+(Continuar.getHeight()/2)-1 , hActivo, main);
		tBotonseguir.Alineado(0.5f, 0.55f);
		tBotonseguirS= new Texto(sContinuar, main.TextoRanking, tBotonseguir.getX()-1,tBotonseguir.getY()+1, hActivo, main);
		tBotonseguirS.setColor(0.25f, 0.12f, 0.04f, 1);
		
		tBotonseguir.setZIndex(zIndexGeneral + 3);
		// The label and its shadow share one z-index, two above the panel, so both draw over the
		// buttons at plus two.
		tBotonseguirS.setZIndex(zIndexGeneral + 3);
		
		
		
		// Only Gal changes this label; English keeps the Spanish text.
		String sNoVolver = "NO MOSTRAR ESTE AVISO";
		if(main.Gal){sNoVolver = "NON MOSTRAR ESTE AVISO";}
		
		tBotonnovolver= new Texto(sNoVolver, main.TextoRanking, NoVolveraMostrar.getX()+(NoVolveraMostrar.getWidth()/2)+1,NoVolveraMostrar.getY()+(NoVolveraMostrar.getHeight()/2)-1, hActivo, main);
		tBotonnovolver.Alineado(0.5f, 0.55f);
		tBotonnovolverS= new Texto(sNoVolver, main.TextoRanking, tBotonnovolver.getX()-1, tBotonnovolver.getY()+1, hActivo, main);
		tBotonnovolverS.setColor(0.25f, 0.12f, 0.04f, 1);
		tBotonnovolver.setZIndex(zIndexGeneral + 3);
		tBotonnovolverS.setZIndex(zIndexGeneral + 3);
		
		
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
				// branch clamps it to exactly 1 before marking the panel Activo.
				if(getAlpha() < 1){ 
					setAlpha(getAlpha()+0.05f); 
				}else{ 
					setAlpha(1); 
					Status = estado.Activo;}					
				break;
			case Desactivando:				
				// On reaching zero, alpha is clamped and the status is set before
				// setVisible(false) hides the panel and every child with it.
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
				
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	
	
	
	public void  outMemory (){	
		
		// Each child is released and its field nulled. The button accessors below dereference
		// BotonLogonGoogle and Continuar without a check, so they must not be called after this.
		BotonLogonGoogle.outMemory();
		BotonLogonGoogle = null;
			
		Continuar.outMemory();
		Continuar = null;
		
		Frase1.outMemory();
		Frase1 = null;
		
		Frase2.outMemory();
		Frase2 = null;
		
		Frase3.outMemory();
		Frase3 = null;
		
		Frase4.outMemory();
		Frase4 = null;
		
		Frase5.outMemory();
		Frase5 = null;
		
		Frase6.outMemory();
		Frase6 = null;
		
		Frase7.outMemory();
		Frase7 = null;

		
		NoVolveraMostrar.outMemory();
		NoVolveraMostrar = null;
		
		tBotonseguir.outMemory();
		tBotonseguirS.outMemory();
		tBotonseguir = null;
		tBotonseguirS = null;
		
		tBotonnovolver.outMemory();
		tBotonnovolverS.outMemory();
		tBotonnovolver = null;
		tBotonnovolverS = null;
		
		super.outMemory();
	}
	
	
	
	@Override
	public void setVisible(boolean pVisible) {
		// The null guards let this run while the children are unset, for example after outMemory.
		if(BotonLogonGoogle != null) BotonLogonGoogle.setVisible(pVisible);
		if(Continuar != null) Continuar.setVisible(pVisible);
		if(NoVolveraMostrar != null) NoVolveraMostrar.setVisible(pVisible);
		if(Frase1 != null) Frase1.setVisible(pVisible);
		if(Frase2 != null) Frase2.setVisible(pVisible);
		if(Frase3 != null) Frase3.setVisible(pVisible);
		if(Frase4 != null) Frase4.setVisible(pVisible);
		if(Frase5 != null) Frase5.setVisible(pVisible);
		if(Frase6 != null) Frase6.setVisible(pVisible);
		if(Frase7 != null) Frase7.setVisible(pVisible);
		if(tBotonnovolver != null) tBotonnovolver.setVisible(pVisible);
		if(tBotonnovolverS != null) tBotonnovolverS.setVisible(pVisible);
		if(tBotonseguirS != null) tBotonseguirS.setVisible(pVisible);
		if(tBotonseguir != null) tBotonseguir.setVisible(pVisible);
		super.setVisible(pVisible);
	}
	
	@Override
	public void setAlpha(float pAlpha) {
		if(BotonLogonGoogle != null) BotonLogonGoogle.setAlpha(pAlpha);
		if(Continuar != null) Continuar.setAlpha(pAlpha);
		if(NoVolveraMostrar != null) NoVolveraMostrar.setAlpha(pAlpha);
		if(Frase1 != null) Frase1.setAlpha(pAlpha);
		if(Frase2 != null) Frase2.setAlpha(pAlpha);
		if(Frase3 != null) Frase3.setAlpha(pAlpha);
		if(Frase4 != null) Frase4.setAlpha(pAlpha);
		if(Frase5 != null) Frase5.setAlpha(pAlpha);
		if(Frase6 != null) Frase6.setAlpha(pAlpha);
		if(Frase7 != null) Frase7.setAlpha(pAlpha);
		if(tBotonnovolver != null) tBotonnovolver.setAlpha(pAlpha);
		if(tBotonnovolverS != null) tBotonnovolverS.setAlpha(pAlpha);
		if(tBotonseguirS != null) tBotonseguirS.setAlpha(pAlpha);
		if(tBotonseguir != null) tBotonseguir.setAlpha(pAlpha);
		super.setAlpha(pAlpha);
	}
	
	public void setActivando(){
		// Does nothing unless the panel is fully hidden, so a call during fade-out is ignored.
		if(Status == estado.Desactivo){
			Status = estado.Activando;
			setVisible(true);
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
	
	
	public boolean isBotonLogonPulsado(){
		// Callers read the press here and reset it through setBotonLogonNormal; continue works the
		// same way through its pair of methods.
		return (BotonLogonGoogle.isPulsado())?true:false;
	}
	public boolean isBotonContinuarPulsado(){
		return (Continuar.isPulsado())?true:false;
	}
	public void setBotonContinuarNormal(){
		Continuar.setNormal();
	}
	public void setBotonLogonNormal(){
		BotonLogonGoogle.setNormal();
	}
	

}
