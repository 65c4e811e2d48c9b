/*
 * Draws a pulsing notice sprite. Each update moves its scale by 0.01 between 0.8 and 1 and its
 * alpha by 0.01 between 0.5 and 1, reversing direction at each bound, so the pulse speed follows
 * the frame rate.
 */
package shuriken.Training.HD;

public class Aviso extends spriteAnimado
{
	boolean Aumenta = true;
	boolean Traslucido = true;
	
	public Aviso(CreadorImagen Grafico, float pX, float pY, MainActivity _main) 
	{
		super(Grafico, pX, pY, _main);

		setZIndex(6);
		setAlpha(0.5f);
		setScale(0.8f);
	
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		if (Aumenta)
		{
			if (getScaleX() < 1) {setScale(getScaleX()+0.01f);} else {Aumenta = false;}
		}else{
			if (getScaleX() > 0.8f) {setScale(getScaleX()-0.01f);} else {Aumenta = true;}
		}

		if (Traslucido)
		{
			if (getAlpha() < 1) {setAlpha(getAlpha()+0.01f);} else {Traslucido = false;}
			// Clamps the overshoot, since repeated 0.01 float steps rarely land exactly on 1.
			if (getAlpha() > 1) {setAlpha(1f);}
		}else{
			if (getAlpha() > 0.5f) {setAlpha(getAlpha()-0.01f);} else {Traslucido = true;}
			if (getAlpha() < 0.5f) {setAlpha(0.5f);}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	
}
