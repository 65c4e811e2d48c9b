/*
 * A background sprite at z-index 0 that fades in by 0.01 alpha per update (100 updates to opaque)
 * and reacts to a tap. A release while visible moves it from Normal to Pulsando and starts a
 * Tiempo. When the timer fires, it becomes Pulsado until setNormal resets it.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class FondoPulsable extends spriteAnimado {
	estado Status=estado.Normal;
	Tiempo TiempoPulsado;
	
	public boolean Sonido=false;
	
   	public FondoPulsable(CreadorImagen Grafico, float pX, float pY, MainActivity _main)	{
   		super(Grafico,pX,pY,_main);
   		setZIndex(0);
   		setAlpha(0);
    	registerTouchArea();
   		TiempoPulsado=new Tiempo(500);
   	}
   	protected void onManagedUpdate(float pSecondsElapsed) {
		if (TiempoPulsado!=null) {
			TiempoPulsado.Incremento();
			// The timer must be ticked here because the Pulsando-to-Pulsado change happens only
			// when it fires.
			if (TiempoPulsado.Disparo) TiempoPulsadoDisparo();
		}
   		//transparencia
   		float alpha=getAlpha();
   		if (alpha <1.0f) {
   			alpha+=0.01f;
   			if (alpha>1.0f) alpha=1.0f;
   			setAlpha(alpha);
   		}
	   	super.onManagedUpdate(pSecondsElapsed); 
   	}
   	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) { 
		boolean respuesta = false;
		switch(pSceneTouchEvent.getAction()) {
		    case TouchEvent.ACTION_DOWN:
		    break;
		    case TouchEvent.ACTION_UP:
		    	if (isVisible())	{
		    		// A tap changes the state only from Normal, so repeated taps don't restart the
		    		// timer, but they still consume the event.
		    		if (isNormal()) setPulsado();
		    		respuesta =true;
		    	}
		    	break;
		}
		return respuesta;
	}
	/**
	 * Disabling the timer after it fires makes each tap produce one Pulsado.
	 */
	private void TiempoPulsadoDisparo() { TiempoPulsado.Disparo=false; TiempoPulsado.Enabled(false); Status=estado.Pulsado;}
	public void setNormal() 	{ if (Status != estado.Normal) {Status = estado.Normal; Sonido=false;} }
	public boolean isNormal() { return Status==estado.Normal;}
	/**
	 * Sonido is cleared by setNormal; while it is true, isPulsando reports false.
	 */
	public boolean isPulsando() { return Status==estado.Pulsando && !Sonido;}
	public boolean isPulsado() { return Status==estado.Pulsado;}
	public void setPulsado() { TiempoPulsado.Enabled(true); Status=estado.Pulsando;}
   	enum estado	{
       	Normal,
       	Pulsando,
    	Pulsado,
    	Desactivo,
    };
}
