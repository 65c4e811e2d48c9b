/*
 * A background sprite at z-index 0 that starts fully transparent and fades in by 0.02 per update,
 * so it is opaque after 50 updates.
 */
package shuriken.Training.HD;

public class Fondo extends spriteAnimado {
   	public Fondo(CreadorImagen Grafico, float pX, float pY, MainActivity _main)	{
   		super(Grafico,pX,pY,_main);
   		setZIndex(0); 
   		setAlpha(0);
   	}
   	protected void onManagedUpdate(float pSecondsElapsed) {
   		float alpha=getAlpha();
   		if (alpha <1.0f) {
   			alpha+=0.02f;
   			if (alpha>1.0f) alpha=1.0f;
   			setAlpha(alpha);
   		}
	   	super.onManagedUpdate(pSecondsElapsed); 
   	}
}
