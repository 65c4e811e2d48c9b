/*
 * Touchable banner sprite drawn on top (z 10), anchored at its horizontal centre and top edge. It
 * records taps as a four-state status that the caller polls with isActivado, then resets with
 * setNormal or retires with setDesactivado.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class BannerPublicidad extends spriteAnimado 
{  

		
	estado Status = estado.Normal;
	
	public BannerPublicidad(CreadorImagen Grafico, float pX, float pY, MainActivity _main) {
		super(Grafico, pX, pY, true, _main);
		
		setZIndex(10);
		Alineado(0.5f, 0.0f);
		
		registerTouchArea();
	}
	
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		
	}
		@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		boolean respuesta = false;
		
		switch (pSceneTouchEvent.getAction())
		{
		case TouchEvent.ACTION_DOWN:
			Status = estado.Pulsado;
		break;
		
		// Only the release is consumed. A release on a hidden banner resets it to Normal instead
		// of activating it.
		case TouchEvent.ACTION_UP:
			if (isVisible())
			{
			 Status = estado.Activado;
			}else{
			 setNormal();	
			}
			respuesta = true;
		break;
		} // end switch
		
		return respuesta;
	}
	
	public boolean isActivado()
	{
		return (Status == estado.Activado);
	}
	public void setNormal()
	{
		Status = estado.Normal;
	}

	public void setDesactivado()
	{
		Status = estado.Desactivado;
		setVisible(false);
	}
	public boolean isDesactivado()
	{
		return (Status == estado.Desactivado);
	}
		
		
	enum estado
	{
		Normal,
		Pulsado,
		Activado,
		Desactivado
	}
	
}
