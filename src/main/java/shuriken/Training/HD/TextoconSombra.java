/*
 * Two-tone text button: this Texto draws in black and owns a second Texto, TSombra, in light grey,
 * offset 3 px left and 2 px down and kept one z-index below. Overrides of scale, alpha, z-index,
 * visibility, alignment, position and text pass each change on to the shadow. A press moves Status
 * from Normal to Pulsado. A release without dragging starts a 500 ms timer, polled in
 * onManagedUpdate, whose firing sets Activado for callers to read through isActivado.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class TextoconSombra extends Texto {
    /**
     * Base z-index for the text; the shadow goes one below it.
     */
    int ZindexGeneral=5;
	Texto TSombra;
	Tiempo TiempoPulsado;
	enum estado { Normal,Pulsado,Activado };
	estado Status=estado.Normal;
    boolean mover=false;
    private int PosicionMovimientoX=0;
    private int PosicionMovimientoY=0;
    
	private int BufferX=0;
	private int BufferY=0;
	public TextoconSombra(CharSequence _Texto,IFont Fuente, float pX, float pY, MainActivity _main) {
        super(_Texto,Fuente, pX, pY,_main);
        setColor(0f, 0f, 0f, 1);
		setZIndex(ZindexGeneral);
		// The shadow is built from the position super has just set, offset by (-3, +2); with this
		// constructor both go on the main scene.
		TSombra = new Texto(getText(), Fuente,getX()-3,getY()+2,main);
        TSombra.setColor(0.9f, 0.9f, 0.9f, 1);
		TSombra.setZIndex(ZindexGeneral-1);
		TSombra.setScaleCenterY(TSombra.getHeight());
		TiempoPulsado=new Tiempo(500);
        main.mMainScene.sortChildren();
	}
	
	public TextoconSombra(CharSequence _Texto,IFont Fuente, float pX, float pY,boolean hActivo, MainActivity _main) {
		//permite poner el texto y su sombra en el hud
        super(_Texto,Fuente, pX, pY,hActivo,_main);
        setColor(0f, 0f, 0f, 1);
		setZIndex(ZindexGeneral);
		// Passing hActivo puts the shadow in the same container as the text, and that container is
		// re-sorted below.
		TSombra = new Texto(getText(),Fuente,getX()-3,getY()+2,hActivo,main);
		TSombra.setColor(0.9f, 0.9f, 0.9f, 1);
		TSombra.setZIndex(ZindexGeneral-1);
		TSombra.setScaleCenterY(TSombra.getHeight());
		TiempoPulsado=new Tiempo(500);
		if (hActivo){
			main.hud.sortChildren();
		}else{
			main.mMainScene.sortChildren();
		}
	}

	@Override
	public void setScale(float pScale){
		// Null guards let these run before the shadow is created and after UnloadText clears it.
		if (TSombra!=null){TSombra.setScale(pScale);}
		super.setScale(pScale);
	}

	@Override
	public void setAlpha(float pAlpha){
		if (TSombra!=null){TSombra.setAlpha(pAlpha);}
		super.setAlpha(pAlpha);
	}

    @Override
    public void setZIndex(int pZIndex) {
        // The shadow stays one below the text.
        super.setZIndex(pZIndex);
        // Guarded because Texto's constructor calls setZIndex before TSombra exists, which is why
        // the constructors set the shadow's z-index directly.
        if (TSombra!=null){TSombra.setZIndex(pZIndex-1);}
    }

    @Override
    public void setVisible(boolean pVisible){
        super.setVisible(pVisible);
        if (TSombra!=null){TSombra.setVisible(pVisible);}
    }

    @Override
    public void Alineado(float valorX,float valorY){
    	if (TSombra!=null){TSombra.Alineado(valorX, valorY);}
       super.Alineado(valorX, valorY);
    }

    @Override
    public void CambiarPosicion(float X,float Y) {
        // Unlike the other overrides this has no null guard, so it must not run after UnloadText;
        // Texto.Alineado also reaches it through dynamic dispatch.
        TSombra.CambiarPosicion(X-3,Y+2);
        super.CambiarPosicion(X, Y);
    }
	
    public void setColorInverter() {
        // Swaps the scheme to light text over a black shadow.
        setColor(0.9f, 0.9f, 0.9f, 1);
        TSombra.setColor(0f, 0f, 0f, 1);
    }

    @Override
	public void Text(CharSequence valor){
    	super.Text(valor);
		TSombra.Text(valor);
	}

	public void UnloadText(){
		// Detaches both from their containers; afterwards TSombra is null, so Text and
		// CambiarPosicion must not be called.
		outMemory();
		TSombra.outMemory();
		TSombra=null;
	}

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (TiempoPulsado!=null){
            TiempoPulsado.Incremento();
            if (TiempoPulsado.Disparo){TiempoPulsadoDisparo();}
        }
        // A drag cancels the press: while mover is true the status drops back to Normal every
        // frame.
        if (mover){setNormal();}
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		int PosicionXNueva=0;
		int PosicionYNueva=0;
        boolean respuesta=false;
        switch(pSceneTouchEvent.getAction()){
            // A press records the start point and clears any drag flag left by an earlier touch.
            case TouchEvent.ACTION_DOWN:
				mover=false;
				BufferX = (int) pSceneTouchEvent.getX();
	    		BufferY = (int) pSceneTouchEvent.getY();
                setPulsado();
                break;
            case TouchEvent.ACTION_MOVE:
				PosicionXNueva = (int) pSceneTouchEvent.getX();
				PosicionYNueva = (int) pSceneTouchEvent.getY();
				// Horizontal slack is 25 px and vertical slack is 10: pressing at (100,200) and
				// moving to (130,205) gives -30 and -5, which counts as a drag.
				PosicionMovimientoX= BufferX-PosicionXNueva;
				PosicionMovimientoY= BufferY-PosicionYNueva;
				//si el dedo se desplaza demasiado no cuenta como pulsacion
				if((PosicionMovimientoX> 25)||(PosicionMovimientoX< -25)){mover=true;}
				if((PosicionMovimientoY> 10)||(PosicionMovimientoY< -10)){mover=true;}
                break;
            case TouchEvent.ACTION_UP:
            		// Only a release without a drag starts the 500 ms timer and reports the touch
            		// as handled; every other event returns false.
            		if (mover==false){ TiempoPulsadoEnabled();respuesta=true;}
                break;
            default:
                break;
        }
        return respuesta;
    }

    public boolean isActivado(){return (Status==estado.Activado);}

    public boolean isPulsado(){return (Status==estado.Pulsado);}

    public void setNormal(){
        Status=estado.Normal;
    }

    public void setPulsado(){
        Status=estado.Pulsado;
    }

    public void TiempoPulsadoEnabled(){
        TiempoPulsado.Enabled(true);
    }

    private void TiempoPulsadoDisparo(){
    	 TiempoPulsado.Disparo=false;
    	 TiempoPulsado.Enabled(false);
         // Clearing Disparo and disabling the timer keep it from repeating, and the button stays
         // Activado until setNormal or setPulsado.
         Status=estado.Activado;
    }
}
