/*
 * Same tap behaviour as FondoPulsable. It also grows its horizontal scale on each update, besides
 * fading in. A release while visible in Normal starts a Tiempo and sets Pulsando. When the timer
 * fires, the state becomes Pulsado, and setNormal resets it to Normal and clears Sonido.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class FondoPulsable2 extends spriteAnimado {
	estado Status=estado.Normal;
	Tiempo TiempoPulsado;
	
	public boolean Sonido=false;
	
   	public FondoPulsable2(CreadorImagen Grafico, float pX, float pY, MainActivity _main)	{
   		super(Grafico,pX,pY,_main);
   		setZIndex(0);
   		setAlpha(0);
    	registerTouchArea();
   		TiempoPulsado=new Tiempo(500);
   	}
   	protected void onManagedUpdate(float pSecondsElapsed) {
		if (TiempoPulsado!=null) {
			TiempoPulsado.Incremento();
			if (TiempoPulsado.Disparo) TiempoPulsadoDisparo();
		}
   		//transparencia
   		float alpha=getAlpha();
   		if (alpha <1.0f) {
   			// At 0.01 per update, a sprite starting at alpha 0 takes 100 updates to become opaque.
   			alpha+=0.01f;
   			if (alpha>1.0f) alpha=1.0f;
   			setAlpha(alpha);
   		}
   		//Agrandamiento
   		float scalaX = getScaleX();
   		// It grows only when the scale starts below 1; from 0, at 0.05 per update, it reaches full
   		// width after 20 updates, while the height is left untouched.
   		if (scalaX <1.0f) {
   			scalaX+=0.05f;
   			if (scalaX>1.0f) scalaX=1.0f;
   			setScaleX(scalaX);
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
		    		// Only a tap from Normal starts the timer; a tap in any other state is still
		    		// consumed.
		    		if (isNormal()) setPulsado();
		    		respuesta =true;
		    	}
		    	break;
		}
		return respuesta;
	}
	private void TiempoPulsadoDisparo() { TiempoPulsado.Disparo=false; TiempoPulsado.Enabled(false); Status=estado.Pulsado;}
	public void setNormal() 	{ if (Status != estado.Normal) {Status = estado.Normal; Sonido=false;} }
	public boolean isNormal() { return Status==estado.Normal;}
	public boolean isPulsado() { return Status==estado.Pulsado;}
	/**
	 * True only during the timer wait and before Sonido is set.
	 */
	public boolean isPulsando() { return Status==estado.Pulsando && !Sonido;}
	public void setPulsado() { TiempoPulsado.Enabled(true); Status=estado.Pulsando;}
   	enum estado	{
       	Normal,
       	Pulsando,
    	Pulsado,
    	Desactivo,
    };
}
