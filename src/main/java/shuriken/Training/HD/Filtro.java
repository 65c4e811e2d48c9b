/*
 * A sprite at z-index 6, above every other sprite in this package, that starts hidden; its update
 * only defers to the base class.
 */
package shuriken.Training.HD;

public class Filtro extends spriteAnimado {
   	public Filtro(CreadorImagen Grafico, float pX, float pY, boolean hActivo, MainActivity _main)	{
   		super(Grafico,pX,pY,hActivo,_main);
   		setZIndex(6);
   		setVisible(false);
    }
   	protected void onManagedUpdate(float pSecondsElapsed) {
	   	super.onManagedUpdate(pSecondsElapsed); 
   	}
}
