/*
 * Drives one enemy ninja sprite through a life cycle kept in Status: Preparado, Apareciendo,
 * EnJuego, Muerto or Desapareciendo, then back to Preparado. Each frame index is found the same
 * way: a colour base (0, 28 or 56) plus a type offset (0, 7, 14 or 21). From that index, base+5 is
 * the fully shown frame and base+6 is the destruction frame. onManagedUpdate checks the state on
 * every tick and turns the TiempoAnimacion timer on or off. TiempoAnimacionDisparo steps the
 * frames forward while appearing and backward while disappearing. The shadow and smoke child
 * sprites are kept centred on the ninja, and the shadow frame marks whether the ninja is fully on
 * screen.
 */
package shuriken.Training.HD;

public class Ninja extends spriteAnimado
{
	/**
	 * Holds the shadow frame that setSombraColor loaded last (true means frame 1), so the image is
	 * reloaded only when the in or out result changes.
	 */
	boolean verde=false;
	enum tipo {Shuri,Sai,Esp,Boo}
	enum color {Negro,Blanco,Morado}
	enum estado {Preparado,Apareciendo,EnJuego,Ataque,Desapareciendo,Muerto}
	tipo Tipo = tipo.Shuri;
	color Color = color.Negro;
	estado Status = estado.Preparado;
	/**
	 * The colour setters set this to 1, 2 or 3; while EnJuego, any value of 0 or less sends the
	 * ninja to Muerto on the next update.
	 */
	int Vida = 0;
	Sombras sombra;
	Humo humo;
	public Tiempo TiempoAnimacion;
	
	public Ninja(CreadorImagen Grafico, float pX, float pY,MainActivity _main) 
	{
		super(Grafico, pX, pY, _main);
		
		setZIndex(3);
		
		sombra = new Sombras(main.iSombrasNinjas,0,0,main);
		humo = new Humo(main.iHumo,0,0,main);
		
		// Ninja and shadow stay hidden until setApareciendo shows the ninja; the shadow waits for
		// the last appearing frame.
		setVisible(false);
		sombra.setVisible(false);
		
		TiempoAnimacion = new Tiempo(50);
	}
	
	@Override
	public void outMemory()
	{
		// Children are released and nulled before the base class; the null checks in
		// CambiarPosicion guard against these nulled fields.
		sombra.outMemory();
		sombra = null;
		humo.outMemory();
		humo = null;
		super.outMemory();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);		
		if (TiempoAnimacion!=null)
		{
			TiempoAnimacion.Incremento();
			if (TiempoAnimacion.Disparo)
				TiempoAnimacionDisparo();
		}
		
		switch (Status){
		case Apareciendo:
			// While the last appearing frame is not yet reached, the timer is kept on so that each
			// firing moves one frame forward.
			if(!isDesplegado())
			{
				if (!TiempoAnimacion.Enabled())
					TiempoAnimacion.Enabled(true);
			}
			// The switch to EnJuego needs two things at once: the smoke is running and the last
			// frame is showing.
			if (humo.isEjecutandose())
			{
				if (isDesplegado())
					setEnJuego();
			}
			break;
		case Desapareciendo:
			// Destruction frame for the current colour and type
			int Seleccion = 0;
			switch (Color)
			{
			default:
			case Negro:
				 Seleccion = 6;
				break;
			case Blanco:
				 Seleccion = 34;
				break;
			case Morado:
				 Seleccion = 62;
				break;
			}
			switch (Tipo)
			{
			default:
			case Shuri:
				break;
			case Sai:
				Seleccion += 7;
				break;
			case Esp:
				Seleccion += 14;
				break;
			case Boo:
				Seleccion += 21;
				break;
			}
			// For example, Blanco Esp gives 34+14 = 48. On any frame other than that one, the
			// timer keeps stepping backward. When Destruccion has loaded that frame, the timer is
			// left alone.
			if (Frame!=Seleccion)
			{
				TiempoAnimacion.Enabled(true);
				sombra.setVisible(false);				
			}
			break;
		case EnJuego:
			// Finished smoke is reset to Preparado so the next appearance can start it again.
			if (humo.isFinalizado())
				humo.setPreparado();
			
			if (Vida<=0)
				setMuerto();
			break;
		case Muerto:
			if (getAlpha()>0.0f)
			{
				// From alpha 1.0 the fade takes about 25 updates; the value is then clamped to 0,
				// and the ninja is hidden and made ready for reuse.
				setAlpha(getAlpha()-0.04f);
				if (getAlpha()<0.0f)
					setAlpha(0.0f); 
			}else{
				setVisible(false);
				setPreparado();
			}
			break;
		}
		
		// Run on every update, whatever the state, so the shadow keeps following the ninja's
		// position.
		setSombraColor();
	}
	
	void TiempoAnimacionDisparo()
	{
		// The flag is cleared first, so each firing of the timer is handled only once.
		TiempoAnimacion.Disparo = false;
		if (isApareciendo())			
		{
			// The frame moves forward first and is then clamped to the last frame. For example,
			// Negro Sai gives 5+7 = 12, so a frame past 12 is pulled back to 12.
			cargarImagen(Frame+1);			
			int Seleccion = 0;
			switch (Color)
			{
			default:
			case Negro:
				 Seleccion = 5;
				break;
			case Blanco:
				 Seleccion = 33;
				break;
			case Morado:
				 Seleccion = 61;
				break;
			}
			switch (Tipo)
			{
			default:
			case Shuri:
				break;
			case Sai:
				Seleccion += 7;
				break;
			case Esp:
				Seleccion += 14;
				break;
			case Boo:
				Seleccion += 21;
				break;
			}
			if (Frame>Seleccion)
				cargarImagen(Seleccion);
			if (isDesplegado())
			{
				// Once the last frame shows, the timer stops and the shadow appears.
				TiempoAnimacion.Enabled(false);
				sombra.setVisible(true);
			}
		}else if (isDesapareciendo())
		{
			int finalanimacion=0;
			switch (Color)
			{
			default:
			case Negro:
				finalanimacion = 0;
				break;
			case Blanco:
				finalanimacion = 28;
				break;
			case Morado:
				finalanimacion = 56;
				break;
			}
			
			switch (Tipo)
			{
			default:
			case Shuri:
				break;
			case Sai:
				finalanimacion += 7;
				break;
			case Esp:
				finalanimacion += 14;
				break;
			case Boo:
				finalanimacion += 21;
				break;
			}
			
			// Steps back one frame per firing until the colour and type base is reached, e.g.
			// Morado Boo at 56+21 = 77. After that the ninja stops, is hidden and becomes
			// Preparado.
			if (Frame>finalanimacion)
				cargarImagen(Frame-1);
			else
			{
				TiempoAnimacion.Enabled(false);
				cargarImagen(finalanimacion);
				setPreparado();
				setVisible(false);
			}
		}
	}
	
	// Shadow frame 1 when the ninja is fully inside the visible play area, 0 otherwise
	public void setSombraColor()
	{
		Vector2 NinjaIni = new Vector2(getX(),getY());
		// The bottom edge is pushed down by half the hand sprite's height. In the next statement,
		// the camera's top edge is pushed down by half the banner's height.
		Vector2 NinjaFin = new Vector2(NinjaIni.X+getWidth(),NinjaIni.Y+getHeight()+main.mano.getHeight()*0.5f);
		Vector2 CamaraIni = new Vector2(main.mCamera.getCenterX() - main.mCamera.getWidth() / 2, 
				main.mCamera.getCenterY() - main.mCamera.getHeight() / 2+main.BannerTrapBall.getHeight()*.5f);
		Vector2 CamaraFin = new Vector2(main.mCamera.getCenterX() + main.mCamera.getWidth() / 2, 
				main.mCamera.getCenterY() + main.mCamera.getHeight() / 2);
		
		// The comparisons are strict, so a ninja touching any edge counts as outside.
		if (NinjaIni.X>CamaraIni.X && NinjaFin.X<CamaraFin.X && NinjaIni.Y>CamaraIni.Y && NinjaFin.Y<CamaraFin.Y)
		{
			// While appearing, the frame is reloaded on every call, whatever value verde holds.
			if (!verde || isApareciendo())
			{
				sombra.cargarImagen(1);
				verde = true;
			}
		}else{
			if (verde || isApareciendo())
			{
				sombra.cargarImagen(0);
				verde = false;
			}
		}
	}
	
	@Override
	public void CambiarPosicion(Vector2 _Pos)
	{
		super.CambiarPosicion(_Pos);
	
		// Centre of the shadow equals centre of the ninja: ninja left plus half its width, minus
		// half the shadow width. The smoke below uses the same formula.
		if (sombra!=null)
			sombra.CambiarPosicion(getX()+getWidth()/2-sombra.getWidth()/2, getY()+getHeight()/2-sombra.getHeight()/2);		
		if (humo!=null)
			humo.CambiarPosicion(getX()+getWidth()/2-humo.getWidth()/2, getY()+getHeight()/2-humo.getHeight()/2);
	}
	
	@Override
	public void setVisible(boolean pVisible)
	{
		super.setVisible(pVisible);
	}
	
	public void Destruccion()
	{
		// Jumps straight to frame base+6, e.g. 6 for Negro Shuri, and hides the shadow.
		sombra.setVisible(false);
		int finalanimacion=0;
		switch (Color)
		{
		default:
		case Negro:
			finalanimacion = 6;
			break;
		case Blanco:
			finalanimacion = 34;
			break;
		case Morado:
			finalanimacion = 62;
			break;
		}
		
		switch (Tipo)
		{
		default:
		case Shuri:
			break;
		case Sai:
			finalanimacion += 7;
			break;
		case Esp:
			finalanimacion += 14;
			break;
		case Boo:
			finalanimacion += 21;
			break;
		}
		cargarImagen(finalanimacion);
	}
	
	public void RandomNinjas()
	{
		// Math.random() is below 1, so this gives 1 to 4: 1 is Sai, 2 Shuri, 3 Esp and 4 Boo. The
		// default case falls into Shuri.
		int tipoNinja = (int)(Math.random()*4)+1;
		switch (tipoNinja)
		{
		case 1:setSai();break;
		default:
		case 2:setShuri();break;
		case 3:setEsp();break;
		case 4:setBoo();break;
		}
		// verde is reset and the state is set to Apareciendo, so the following setSombraColor call
		// always loads a shadow frame.
		verde = false;
		setApareciendo();
		setSombraColor();
	}
	
	public boolean isShuri(){return Tipo==tipo.Shuri;}
	public boolean isSai(){return Tipo==tipo.Sai;}
	public boolean isEsp(){return Tipo==tipo.Esp;}
	public boolean isBoo(){return Tipo==tipo.Boo;}
	public boolean isNegro(){return Color==color.Negro;}
	public boolean isBlanco(){return Color==color.Blanco;}
	public boolean isMorado(){return Color==color.Morado;}
	public boolean isPreparado(){return Status==estado.Preparado;}
	public boolean isApareciendo(){return Status==estado.Apareciendo;}
	public boolean isDesapareciendo(){return Status==estado.Desapareciendo;}
	// True when the appearing animation has reached its last frame
	public boolean isDesplegado()
	{
		int Seleccion = 0;
		switch (Color)
		{
		default:
		case Negro:
			 Seleccion = 5;
			break;
		case Blanco:
			 Seleccion = 33;
			break;
		case Morado:
			 Seleccion = 61;
			break;
		}
		switch (Tipo)
		{
		default:
		case Shuri:break;
		case Sai:
			Seleccion += 7;
			break;
		case Esp:
			Seleccion += 14;
			break;
		case Boo:
			Seleccion += 21;
			break;
		}
		return Frame==Seleccion;
	}
	public boolean isEnJuego(){return Status==estado.EnJuego;}
	public boolean isAtaque(){return Status==estado.Ataque;}
	public boolean isMuerto(){return Status==estado.Muerto;}
	public void setShuri(){Tipo=tipo.Shuri;}
	public void setSai(){Tipo=tipo.Sai;}
	public void setEsp(){Tipo=tipo.Esp;}
	public void setBoo(){Tipo=tipo.Boo;}
	public void setNegro()
	{
		// The colour must be set before RandomNinjas, because setApareciendo reads it to pick the
		// first frame.
		Color=color.Negro;
		Vida=1;
		RandomNinjas();
	}
	public void setBlanco()
	{
		Color=color.Blanco;
		Vida=2;
		RandomNinjas();
	}
	public void setMorado()
	{
		Color=color.Morado;
		Vida=3;
		RandomNinjas();
	}
	public void setPreparado(){Status=estado.Preparado;}
	public void setDesapareciendo()
	{
		Status=estado.Desapareciendo;
	}
	public void setApareciendo()
	{
		Status=estado.Apareciendo;		
		
		// First frame of the appearing animation for the current colour and type
		int finalanimacion=0;
		switch (Color)
		{
		default:
		case Negro:
			finalanimacion = 0;
			break;
		case Blanco:
			finalanimacion = 28;
			break;
		case Morado:
			finalanimacion = 56;
			break;
		}
		
		switch (Tipo)
		{
		default:
		case Shuri:
			break;
		case Sai:
			finalanimacion += 7;
			break;
		case Esp:
			finalanimacion += 14;
			break;
		case Boo:
			finalanimacion += 21;
			break;
		}
		
		// For example, Blanco Sai starts at 28+7 = 35. Alpha goes back to 1 because the Muerto
		// fade leaves it at 0. The smoke started here is what onManagedUpdate waits for before
		// EnJuego.
		cargarImagen(finalanimacion);
		setVisible(true);
		setAlpha(1.0f);
		humo.setActivo();
	}
	public void setEnJuego(){Status=estado.EnJuego;}
	public void setAtaque(){Status=estado.Ataque;}
	public void setMuerto(){Status=estado.Muerto;}	
}
