/*
 * A floating score label with a light, offset shadow copy of its text beneath it. setActivo sets
 * the text, centres the label on the camera and restarts the fade. Each update then lowers the
 * alpha and raises the scale until the label is fully transparent. The 500 timer hides the label
 * when it fires. The shadow's visibility, alignment, position and text are kept in step with the
 * label.
 */
package shuriken.Training.HD;

import org.andengine.opengl.font.IFont;

public class Puntos extends Texto
{
	int ZindexGeneral = 5;
	Texto TSombra;
	Tiempo TiempoPuntos;

	public Puntos(CharSequence _Texto, IFont Fuente, float pX, float pY, boolean hActivo, MainActivity _main) 
	{
		super(_Texto, Fuente, pX, pY, hActivo, _main);
		
		setColor(0.0f, 0.0f, 0.0f, 1);
		setZIndex(ZindexGeneral);
		
		// The shadow is one z-layer below the label and starts 3 pixels left and 2 pixels lower.
		TSombra = new Texto(getText(),Fuente,getX()-3,2+getY(),hActivo,main);
		TSombra.setColor(0.9f, 0.9f, 0.9f, 1);
		TSombra.setZIndex(ZindexGeneral-1);

		setVisible(false);
		
		TiempoPuntos = new Tiempo(500);
		
		main.hud.sortChildren();
	}
	
	public void TiempoPuntosDisparo()
	{
		TiempoPuntos.Disparo = false;
		TiempoPuntos.Enabled(false);
		setVisible(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (TiempoPuntos!=null)
		{
			TiempoPuntos.Incremento();
			if (TiempoPuntos.Disparo)
				TiempoPuntosDisparo();
		}
		
		// Fade out while growing
		if (getAlpha()>0.0f)
		{
			// Starting from setActivo's alpha 1.0 and scale 0.25, about 40 updates of 0.025 pass
			// before transparency. By then the scale has grown to about 2.25.
			setAlpha(getAlpha()-0.025f);
			if (TSombra!=null)
				TSombra.setAlpha(getAlpha()-0.025f);
			setScale(getScaleX()+0.05f);
			if (TSombra!=null)
				TSombra.setScale(getScaleX()+0.05f);
			if (getAlpha()<0.0f)
			{
				setAlpha(0.0f);
				if (TSombra!=null)
					TSombra.setAlpha(0.0f);
			}
		}
	}
	
	@Override
	public void Alineado(float valorX, float valorY)
	{
		if (TSombra!=null)
			TSombra.Alineado(valorX, valorY);		
		super.Alineado(valorX, valorY);
	}
	
	@Override
	public void setVisible(boolean pVisible)
	{
		super.setVisible(pVisible);
		
		if (TSombra!=null)
			TSombra.setVisible(pVisible);
	}
	
	@Override
	public void CambiarPosicion(float X,float Y)
	{
		TSombra.CambiarPosicion(X+4, Y-3);
		super.CambiarPosicion(X, Y);
	}
	
	public void setActivo(int valor, int Bonificador)
	{		
		TextNum(valor,Bonificador);
		
		// Centres the label on the screen, using half of the camera size.
		CambiarPosicion(main.TamanoCamara.X/2,main.TamanoCamara.Y/2);
		
		setVisible(true);
		TiempoPuntos.Enabled(true);
		setAlpha(1.0f);
		TSombra.setAlpha(1.0f);
		setScale(0.25f);
		TSombra.setScale(0.25f);
	}
	
	public boolean isActivo()
	{
		// Stays true from setActivo until the timer fires and TiempoPuntosDisparo turns it off.
		return TiempoPuntos.Enabled();		
	}
	
	public void TextNum(int valor, int Bonificador)
	{
		// A positive value is shown as "+10", or as "+10x3" when Bonificador is above 1, with a
		// green shadow. A negative value gets a red shadow. Zero leaves both the text and the
		// shadow colour unchanged.
		if (valor>0)
		{
			if (Bonificador>1)
				Text("+"+valor+"x"+Bonificador);
			else
				Text("+"+valor);
			TSombra.setColor(0.0f, 1.0f, 0.0f, 1);
		}else if (valor<0)
		{
			Text(valor);
			TSombra.setColor(1.0f, 0.0f, 0.0f, 1);
		}
		TSombra.setText(getText());
	}
	
	public void UnloadText()
	{
		// Removes both texts from the main scene. Once TSombra is null, only the null-guarded
		// methods can still be called safely.
		main.mMainScene.detachChild(this);
		main.mMainScene.detachChild(TSombra);
		TSombra = null;
	}
		
}
