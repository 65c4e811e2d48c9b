/*
 * Tappable button sprite with up to two centred labels, each drawn over a brown copy shifted one
 * pixel down as a shadow. A release on a visible Normal button calls setPulsado, which dims the
 * button to half alpha, shows frame 1 if there are several frames, and starts Tiempo(500). When
 * onManagedUpdate sees that timer fire, the status moves from Pulsando to Pulsado. The caller
 * polls isPulsando or isPulsado and then calls setNormal. CambiarPosicion lays out the labels
 * again whenever the button moves.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class Boton extends spriteAnimado 
{
	estado Status = estado.Normal;
	
	/**
	 * Fractions of the button height where the first and second label centres go when there are
	 * two labels.
	 */
	float TextoArriba = 0.40f;
	float TextoAbajo = 0.70f;
	
	/**
	 * Frame indexes passed to cargarImagen for the released and pressed looks.
	 */
	int Normal = 0;				// Valor de frame normal
	int Pulsado = 1;
	int zIndexGeneral = 3;
	
	/**
	 * Alpha that setNormal restores; setalpha stores it so it outlasts the press and disable
	 * alphas.
	 */
	float Alpha = 1.0f;
	
	/**
	 * Set by the Sistema2 and Sistema3 constructors; CambiarPosicion reads them to pick the
	 * matching label heights.
	 */
	boolean Sistema2 = false;
	boolean Sistema3 = false;
	/**
	 * While true, isPulsando reports false; the press timer clears it when it fires.
	 */
	public boolean Sonido = false;
	
	Tiempo TiempoPulsado;
	
		Texto Nombre;
		Texto NombreS;
		
		Texto Nombre2;
		Texto Nombre2S;
	
	
		// Constructor Sistema2
		public Boton(CreadorImagen Grafico, String nombre,  float pX, float pY, boolean hActivo, MainActivity _main) 
		{
			super(Grafico, pX, pY, hActivo, _main);
		
			setZIndex(zIndexGeneral);
			Sistema2 = true;					// El boton se crea en el nuevo sistema...
			registerTouchArea();
		
			TiempoPulsado = new Tiempo(500);
			
			if (nombre != null)//  ======> Nombre1
			{
				// Label centre at half the width and 47% of the height. For a sprite at (100, 200)
				// sized 120x60 that is (160, 228.2), cut to (160, 228).
				int PNombreX = (int)(getX()+(getWidth()*0.5f));
				int	PNombreY = (int)(getY()+(getHeight()*0.47f));
				
				Nombre = new Texto(nombre, main.TextoSuperMini, PNombreX, PNombreY, hudActivo, main);
				Nombre.Alineado(0.5f, 0.5f);
				Nombre.setZIndex(zIndexGeneral+2);
				
				PNombreY++; // Ecalono texto sombra
				
				NombreS = new Texto(nombre, main.TextoSuperMini, PNombreX, PNombreY, hudActivo, main);
				NombreS.Alineado(0.5f, 0.5f);
				NombreS.setColor(0.25f, 0.12f, 0.04f, 1.0f);
				// Puts the shadow one z level below its own current value, behind the main label
				// raised to zIndexGeneral+2.
				NombreS.setZIndex(NombreS.getZIndex()-1);
				
				
			}

			// Re-sorts the layer the sprite belongs to so that the new z-indices take effect.
			if(hudActivo){main.hud.sortChildren();}else{main.mMainScene.sortChildren();}
		}
		
		
		
		// Constructor Sistema2 con TextoBotonMini
		public Boton(CreadorImagen Grafico, String nombre,  float pX, float pY, boolean hActivo, boolean hActivo2, MainActivity _main) 
		{
			super(Grafico, pX, pY, hActivo, _main);
		
			setZIndex(zIndexGeneral);
			Sistema2 = true;					// El boton se crea en el nuevo sistema...
			registerTouchArea();
		
			TiempoPulsado = new Tiempo(500);
			
			if (nombre != null)//  ======> Nombre1
			{
				int PNombreX = (int)(getX()+(getWidth()*0.5f));
				int	PNombreY = (int)(getY()+(getHeight()*0.47f));
				
				// Same layout as the first constructor, but with the TextoBotonMini font.
				Nombre = new Texto(nombre, main.TextoBotonMini, PNombreX, PNombreY, hudActivo, main);
				Nombre.Alineado(0.5f, 0.5f);
				Nombre.setZIndex(zIndexGeneral+2);
				
				PNombreY++; // Ecalono texto sombra
				
				NombreS = new Texto(nombre, main.TextoBotonMini, PNombreX, PNombreY, hudActivo, main);
				NombreS.Alineado(0.5f, 0.5f);
				NombreS.setColor(0.25f, 0.12f, 0.04f, 1.0f);
				NombreS.setZIndex(NombreS.getZIndex()-1);
				
			}

			if(hudActivo){main.hud.sortChildren();}else{main.mMainScene.sortChildren();}
		}
		
		
		// Constructor Sistema3
		public Boton(CreadorImagen Grafico, String nombre, String nombre2,   float pX, float pY,  MainActivity _main, boolean hActivo) 
		{
			super(Grafico, pX, pY, hActivo, _main);
			setZIndex(zIndexGeneral);
			registerTouchArea();
		    TiempoPulsado = new Tiempo(500);
			Sistema3 = true;
			
			if (nombre != null)//  ======> Nombre1
			{
				int PNombreX = (int)(getX()+(getWidth()*0.5f));
				int	PNombreY = (int)(getY()+(getHeight()*TextoArriba));
				// A lone label is centred at half the height instead of at TextoArriba.
				if (nombre2 == null) { PNombreY = (int)(getY()+(getHeight()*0.5f)); }
				Nombre = new Texto(nombre, main.TextoBotonMuerte, PNombreX, PNombreY, hudActivo, main);
				Nombre.Alineado(0.5f, 0.5f);
				Nombre.setZIndex(zIndexGeneral+2);
				
				PNombreY++;
				
				NombreS = new Texto(nombre, main.TextoBotonMuerte, PNombreX, PNombreY, hudActivo, main);
				NombreS.Alineado(0.5f, 0.5f);
				NombreS.setColor(0.25f, 0.12f, 0.04f, 1.0f);
				NombreS.setZIndex(NombreS.getZIndex()-1);
				
				if (nombre2 != null)//  ======> Nombre2
				{
					PNombreY = (int)(getY()+(getHeight()*TextoAbajo));
					Nombre2 = new Texto(nombre2, main.TextoBotonMuerte, PNombreX, PNombreY, hudActivo, main);
					Nombre2.Alineado(0.5f, 0.5f);
					Nombre2.setZIndex(zIndexGeneral+2);
					
					PNombreY++;
					
					Nombre2S = new Texto(nombre2, main.TextoBotonMuerte, PNombreX, PNombreY, hudActivo, main);
					Nombre2S.Alineado(0.5f, 0.5f);
					Nombre2S.setColor(0.25f, 0.12f, 0.04f, 1.0f);
					Nombre2S.setZIndex(Nombre2S.getZIndex()-1);
					
				}
				
			}
			
			if(hudActivo){main.hud.sortChildren();}else{main.mMainScene.sortChildren();}
			
		}
	
	// Constructor con dos nombres y TextoSuperMini
	public Boton(CreadorImagen Grafico, String nombre, String nombre2,   float pX, float pY, boolean hActivo, MainActivity _main) 
	{
		super(Grafico, pX, pY, hActivo, _main);
		setZIndex(zIndexGeneral);
		registerTouchArea();
	    TiempoPulsado = new Tiempo(500);
		
		if (nombre != null)//  ======> Nombre1
		{
			int PNombreX = (int)(getX()+(getWidth()*0.5f));
			int	PNombreY = (int)(getY()+(getHeight()*TextoArriba));
			// A lone label sits at 60% of the height here.
			if (nombre2 == null) { PNombreY = (int)(getY()+(getHeight()*0.60f)); }
			Nombre = new Texto(nombre, main.TextoSuperMini, PNombreX, PNombreY, hudActivo, main);
			Nombre.Alineado(0.5f, 0.5f);
			Nombre.setZIndex(zIndexGeneral+2);
			
			PNombreY++;
			
			NombreS = new Texto(nombre, main.TextoSuperMini, PNombreX, PNombreY, hudActivo, main);
			NombreS.Alineado(0.5f, 0.5f);
			NombreS.setColor(0.25f, 0.12f, 0.04f, 1.0f);
			NombreS.setZIndex(NombreS.getZIndex()-1);
			
			if (nombre2 != null)//  ======> Nombre2
			{
				PNombreY = (int)(getY()+(getHeight()*TextoAbajo));
				Nombre2 = new Texto(nombre2, main.TextoSuperMini, PNombreX, PNombreY, hudActivo, main);
				Nombre2.Alineado(0.5f, 0.5f);
				Nombre2.setZIndex(zIndexGeneral+2);
				
				PNombreY++;
				
				Nombre2S = new Texto(nombre2, main.TextoSuperMini, PNombreX, PNombreY, hudActivo, main);
				Nombre2S.Alineado(0.5f, 0.5f);
				Nombre2S.setColor(0.25f, 0.12f, 0.04f, 1.0f);
				Nombre2S.setZIndex(Nombre2S.getZIndex()-1);
				
			}
			
		}
		
		if(hudActivo){main.hud.sortChildren();}else{main.mMainScene.sortChildren();}
		
	}
	
	@Override	
	public void Alineado(float valorX, float valorY)
	{
		super.Alineado(valorX, valorY);
		
		CambiarPosicion(X(), Y());
	}
	
	@Override
	public void CambiarPosicion(Vector2 _Pos)
	{	
		super.CambiarPosicion(_Pos);
		
		// Positions come from the moved sprite's bounds. By default the first label sits at 40% of
		// the height (60% if alone) and the second at 70%. Sistema2 forces 47%. Sistema3 uses 35%
		// and 63% (50% if alone). Example: Sistema3 at y=100 with height 80 gives labels at 128
		// and 150, and shadows at 129 and 151.
		if (Nombre != null)//  ======> Nombre1
		{
			int PNombreX = (int)(getX()+(getWidth()*0.5f));
			int	PNombreY = (int)(getY()+(getHeight()*TextoArriba));
			if (Nombre2 == null) { PNombreY = (int)(getY()+(getHeight()*0.60f)); }
			if (Sistema2)
			{
				PNombreX = (int)(getX()+(getWidth()*0.5f));
				PNombreY = (int)(getY()+(getHeight()*0.47f));
			}
			
			if (Sistema3)
			{
				PNombreY = (int)(getY()+(getHeight()*0.35f));
				if (Nombre2 == null) { PNombreY = (int)(getY()+(getHeight()*0.50f)); }
			}
			Nombre.CambiarPosicion(new Vector2(PNombreX, PNombreY));
			NombreS.CambiarPosicion(new Vector2(PNombreX, PNombreY+1));
			if (Nombre2 != null)//  ======> Nombre2
			{
				PNombreY = (int)(getY()+(getHeight()*TextoAbajo));
				if (Sistema3) {	PNombreY = (int)(getY()+(getHeight()*0.63f));	}
				Nombre2.CambiarPosicion(new Vector2(PNombreX, PNombreY));
				Nombre2S.CambiarPosicion(new Vector2(PNombreX, PNombreY+1));
			}
		}
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		// Advances the press timer on every update; a fired timer turns the Pulsando press into
		// Pulsado.
		if (TiempoPulsado != null)
		{  
			TiempoPulsado.Incremento();
			if (TiempoPulsado.Disparo) { TiempoPulsadoDisparo();	} 
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	private void TiempoPulsadoDisparo() 
	{
		// Clears the flag and stops the timer so the transition happens once per press.
		TiempoPulsado.Disparo = false;
		TiempoPulsado.Enabled(false);
		
		Status = estado.Pulsado;
		Sonido = false;
	}
	
	@Override 
	public void setZIndex(int pZIndex)
	{
		// Gives every label the same z-index as the button, replacing the offsets the constructors
		// set.
		super.setZIndex(pZIndex);
		if(Nombre != null)	{ Nombre.setZIndex(pZIndex);	}
		if(NombreS != null){	NombreS.setZIndex(pZIndex);	}
		if(Nombre2 != null)	{Nombre2.setZIndex(pZIndex);	}
		if(Nombre2S != null)	{Nombre2S.setZIndex(pZIndex);	}
	}
	
	
	@Override 
	public void setVisible(boolean pVisible)
	{	
		// Labels are shown and hidden with the sprite; onAreaTouched ignores releases while it is
		// hidden.
		if(Nombre != null)	{   Nombre.setVisible(pVisible);	}
		if(NombreS != null) {  NombreS.setVisible(pVisible);	}
		if(Nombre2 != null)	{   Nombre2.setVisible(pVisible);	}
		if(Nombre2S != null)	{  Nombre2S.setVisible(pVisible);	}
		
		super.setVisible(pVisible);
	}
	
	public void setalpha(float valor)
	{
		Alpha = valor;
		setAlpha(Alpha);
	}
	
	public void setNormal()
	{
		// Only a status change reloads the Normal frame. The stored Alpha is then applied on every
		// call, and the labels return to fully opaque.
		if (Status != estado.Normal) 
		{
			Status = estado.Normal;
			setAlpha(1f);
			cargarImagen(Normal);
		}
		
		setAlpha(Alpha);
		if(Nombre != null)	{   Nombre.setAlpha(1f);	}
		if(NombreS != null) {  NombreS.setAlpha(1f);	}
		if(Nombre2 != null)	{   Nombre2.setAlpha(1f);	}
		if(Nombre2S != null)	{  Nombre2S.setAlpha(1f);	}
	}

	public void setPulsado()
	{

		TiempoPulsado.Enabled(true);
		Status = estado.Pulsando;
		
		setAlpha(0.5f);
		if(Nombre != null)	{   Nombre.setAlpha(0.5f);	}
		if(NombreS != null) {  NombreS.setAlpha(0.5f);	}
		if(Nombre2 != null)	{   Nombre2.setAlpha(0.5f);	}
		if(Nombre2S != null)	{  Nombre2S.setAlpha(0.5f);	}
		
		// A single-frame image keeps its frame and shows the press only through the halved alpha.
		if (TotalFrames > 1) { cargarImagen(Pulsado); }
	}

	public void setDesactivo()
	{
		// The disabled look is 30% alpha. Releases are still consumed, but they press the button
		// only from Normal, so it stays inert until setNormal.
		Status = estado.Desactivo;
	
		setAlpha(0.3f);
		if(Nombre != null)	{   Nombre.setAlpha(0.3f);	}
		if(NombreS != null) {  NombreS.setAlpha(0.3f);	}
		if(Nombre2 != null)	{   Nombre2.setAlpha(0.3f);	}
		if(Nombre2S != null)	{  Nombre2S.setAlpha(0.3f);	}
	}
	
	public boolean isNormal()
	{
		return (Status == estado.Normal);
	}

	public boolean isPulsado()
	{
		return (Status == estado.Pulsado);
	}
	
	public boolean isPulsando()
	{
		return (Status == estado.Pulsando && !Sonido);
	}
	
	public boolean isDesactivo()
	{
		return (Status == estado.Desactivo);
	}
	
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		boolean respuesta = false;
		
		// Only ACTION_UP is handled; other actions return false and leave the status alone. A
		// release on a visible button is always consumed, but a press starts only from Normal, so
		// repeat taps during Pulsando, Pulsado or Desactivo do nothing.
		switch (pSceneTouchEvent.getAction())
		{
		case TouchEvent.ACTION_UP:
			if (isVisible() )
			{
				
			   if (isNormal())
			   {
				setPulsado();
			    
			   }
			   
			  respuesta = true;
				 
			}
		break;
		} // end switch
		
		return respuesta;
	}
	
	@Override 
	public void outMemory()
	{
		if(Nombre != null)	{   Nombre.outMemory();}
		if(NombreS != null) {  NombreS.outMemory();}
		Nombre = null;
		NombreS = null;
		// Every constructor that creates Nombre2 also creates Nombre2S, so checking Nombre2 covers
		// both.
		if(Nombre2 != null)	{   
			Nombre2.outMemory();
			Nombre2S.outMemory();
			Nombre2 = null;
			Nombre2S = null;
		}
		super.outMemory();
	}
	
	enum estado
	{
		Normal,
		Pulsando,
		Pulsado,
		Desactivo
	} 
	
}
