/*
 * Shows a pause panel with a title and two buttons that fade in and out as one group. A four-state
 * machine drives it: setActivando and setDesactivando only start a fade, and onManagedUpdate steps
 * alpha on each update until the fade ends. The setAlpha and setVisible overrides pass each value
 * on to the children, so fading the panel fades them too. Callers poll the button-pressed queries
 * and reset a button with its setBoton…Normal method.
 */
package shuriken.Training.HD;

public class MenuPausa extends spriteAnimado{

	enum estado{Activo,Activando,Desactivando,Desactivo};
	int zIndexGeneral=6;
	
	estado Status=estado.Desactivo;
	Texto Titulo;
	Boton Salir;
	Boton Continuar;
	
	public MenuPausa (CreadorImagen Grafico,float pX,float pY,boolean hActivo,MainActivity pMain) {
		super(Grafico,pX,pY,hActivo,pMain);
		setZIndex(zIndexGeneral);
		registerTouchArea();
		Alineado(0.5f,0.5f);
		String titulo="PAUSA";
		if(main.Ing)titulo="PAUSE";
		int PtituloX=(int)(getX()+getWidth()/2f);
		int PtituloY=(int)(getY()+getHeight()/2f);
		Titulo = new Texto(titulo,main.EncabezadoH0,PtituloX,PtituloY,hActivo,main);
		Titulo.Alineado(0.5f, 0.5f);
		Titulo.setZIndex(zIndexGeneral+1);
		Titulo.setColor(0,0,0,1);
		String sSalir="SALIR";
		String sContinuar="CONTINUAR";
		if(main.Ing){
			sSalir="EXIT";
			sContinuar="RESUME";
		}
		// The main.Gal check runs after the main.Ing block, so with both set only the exit label
		// takes the main.Gal text.
		if(main.Gal) sSalir="SAIR";
		
		// Both buttons share one anchor at the horizontal centre of the panel's bottom edge, and
		// their different Alineado factors pull them apart.
		int PbotonX=(int)(getX()+getWidth()/2f);
		int PbotonY=(int)(getY()+getHeight());
		Salir = new Boton(main.iBotonPausa,sSalir,PbotonX,PbotonY,hActivo,hActivo,main);
		Salir.Alineado(1.05f,-0.1f);
		Salir.setZIndex(zIndexGeneral+2);		
		Continuar = new Boton(main.iBotonPausa,sContinuar,PbotonX,PbotonY,hActivo,hActivo,main);
		Continuar.Alineado(-0.05f,-0.1f);
		Continuar.setZIndex(zIndexGeneral+2);		
		
		// Children are re-sorted so the z-indexes just set take effect, with the title one layer
		// above the panel and the buttons two.
		main.mMainScene.sortChildren();
		main.hud.sortChildren();
		setAlpha(0);
		setVisible(false);
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed){
		switch(Status){
			default:break;
			case Activando:
				// At 0.05 per update, a fade from 0 takes about 20 updates; the else branch then
				// clamps alpha to exactly 1.
				if(getAlpha()<1){
					setAlpha(getAlpha()+0.05f);
				}else{
					setAlpha(1);
					Status=estado.Activo;
				}
			break;
			case Desactivando:
				if(getAlpha()>0){
					setAlpha(getAlpha()-0.05f);
				}else{
					setAlpha(0);
					Status=estado.Desactivo;
					setVisible(false);
				}
				break;
		}
		super.onManagedUpdate(pSecondsElapsed);	
	}	
	public void outMemory(){
		Salir.outMemory();
		Salir=null;
		Continuar.outMemory();
		Continuar=null;
		Titulo.outMemory();
		Titulo=null;
		super.outMemory();
	}	
	public void setVisible(boolean pVisible){
		// The null checks let this still run after outMemory has cleared the children.
		if(Salir!=null) Salir.setVisible(pVisible);
		if(Continuar!=null) Continuar.setVisible(pVisible);
		if(Titulo!=null) Titulo.setVisible(pVisible);
		super.setVisible(pVisible);
	}
	public void setAlpha(float pAlpha){
		if(Salir!=null) Salir.setAlpha(pAlpha);
		if(Continuar!=null) Continuar.setAlpha(pAlpha);
		if(Titulo!=null) Titulo.setAlpha(pAlpha);
		super.setAlpha(pAlpha);
	}
	public void setActivando(){
		// Only the resting state is accepted, so a call made during a fade is ignored.
		if(Status==estado.Desactivo){
			Status=estado.Activando;
			setVisible(true);
		}
	}
	public void setDesactivando(){
		if(Status==estado.Activo)	Status=estado.Desactivando;
	}
	public boolean isActivo(){
		return(Status==estado.Activo||Status==estado.Activando);
	}
	public boolean isDesactivo(){
		return(Status==estado.Desactivo||Status==estado.Desactivando);
	}
	public boolean isBotonSalirPulsado(){
		return(Salir.isPulsado());
	}
	public boolean isBotonContinuarPulsado(){
		return(Continuar.isPulsado());
	}
	public void setBotonContinuarNormal(){
		Continuar.setNormal();
	}
	public void setBotonSalirNormal(){
		Salir.setNormal();
	}
}
