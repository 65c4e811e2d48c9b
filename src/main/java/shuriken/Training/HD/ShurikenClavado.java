/*
 * Plain sprite showing a landed shuriken; created hidden at z-index 4, then positioned and shown
 * by Shuriken on landing.
 */
package shuriken.Training.HD;

public class ShurikenClavado extends spriteAnimado
{
	
    public ShurikenClavado(CreadorImagen Grafico, float pX, float pY, MainActivity _main) {
        super(Grafico,pX,pY,_main);
        setZIndex(4);
        setVisible(false);
    }
	
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
    	super.onManagedUpdate(pSecondsElapsed);
    }

}
