/*
 * A background sprite at z-index 0; the two constructors differ only in whether hActivo is passed
 * to the base class.
 */
package shuriken.Training.HD;

public class FondoNormal extends spriteAnimado {
	public FondoNormal(CreadorImagen Grafico, float pX, float pY, MainActivity _main)	{
   		super(Grafico,pX,pY,_main);
   		setZIndex(0);
	}
	public FondoNormal(CreadorImagen Grafico, float pX, float pY, boolean hActivo, MainActivity _main) {
		super(Grafico,pX,pY,hActivo,_main);
		setZIndex(0);
	}
}
