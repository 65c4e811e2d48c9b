/*
 * Wraps an AndEngine AnimatedSprite so that game code places it by an anchor point, chosen by the
 * two alignment fractions, instead of by its top-left corner. It can also step the sprite by a
 * velocity on each Mover call and pick its frame by tile index. The constructors attach the sprite
 * to the main scene or the HUD of the shared MainActivity. The hudActivo flag then decides which
 * of the two touch registration and outMemory act on. CambiarPosicion turns an anchor into a
 * top-left corner, and X() and Y() turn it back.
 */
package shuriken.Training.HD;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.util.GLState;

public class spriteAnimado extends AnimatedSprite
{
	float alineacionX = 0;  // 0=izquierda - 1=dereccha - 0.5=centrado
	float alineacionY = 0;  // 0=arriba - 1=abajo - 0.5=centrado
	
	boolean Voltear = false;
	
	/**
	 * Set only by the second constructor, so sprites built with the first one stay tied to the
	 * main scene for detaching and touch areas.
	 */
	boolean hudActivo = false;
    MainActivity main;
	   
    /********************************************************/
    
    Vector2 velocidad;
    Vector2 posicionInicial;
    Vector2 posicion;
    
    Vector2 PosicionFinal;
    Vector2 PosicionAnterior3;
    Vector2 PosicionAnterior2;
    Vector2 PosicionAnterior1;
	
    /********************************************************/
    
    int TotalFrames;
    int Frame;
    
    /********************************************************/
   
    public spriteAnimado(CreadorImagen Grafico, float pX, float pY, MainActivity _main)
    {
    	// The start position is truncated to whole pixels for the base sprite, while
    	// posicionInicial keeps the unrounded floats.
    	super ( (int)pX, (int)pY, Grafico.getImagen(), _main.getVertexBufferObjectManager());
    	
    	main = _main;  
    	TotalFrames = Grafico.TotalFrames;
    	velocidad = new Vector2(0, 0);
    	posicionInicial = new Vector2(pX, pY);
    	PosicionAnterior3 = new Vector2(0, 0);
    	PosicionAnterior2 = new Vector2(0, 0);
    	PosicionAnterior1 = new Vector2(0, 0);
    	
    	// This constructor always attaches to the main scene, and hudActivo stays false, which
    	// keeps outMemory consistent with it.
    	main.mMainScene.attachChild(this);
    }
    
    /********************************************************/
    
    public spriteAnimado(CreadorImagen Grafico, float pX, float pY, boolean hActivo, MainActivity _main)
    {
    	super ( (int)pX, (int)pY, Grafico.getImagen(),  _main.getVertexBufferObjectManager());
    	
    	main = _main;  
    	TotalFrames = Grafico.TotalFrames;
    	velocidad = new Vector2(0,0);
    	posicionInicial = new Vector2(pX, pY);
    	PosicionAnterior3 = new Vector2(0, 0);
    	PosicionAnterior2 = new Vector2(0, 0);
    	PosicionAnterior1 = new Vector2(0, 0);
    	
    	// Must be set before inMemory, which reads it to choose the parent container.
    	hudActivo = hActivo;
    	    	
    	inMemory();
    }
    
    /********************************************************/
    
	 @Override
     protected void preDraw(GLState pGlState, Camera pCamera) 
	 {
	    super.preDraw(pGlState, pCamera);
	    // Dithering is switched on for every draw of this sprite, after the base class has set up
	    // its GL state.
	    pGlState.enableDither();
	 }
	
    /********************************************************/
	
	public void cargarImagen(int valor)
	{		
		Frame = valor;
		setCurrentTileIndex(Frame);
	}
	
    /********************************************************/
	
	private void inMemory()
	{
		if(hudActivo)
		{
			main.hud.attachChild(this);
		}
		else
		{
			main.mMainScene.attachChild(this);	
		}
	}
	
    /********************************************************/
	
	public void outMemory()
	{		
		if(hudActivo)
		{
			main.hud.detachChild(this);
			// The touch area is removed from the same container registerTouchArea used, because
			// both read hudActivo.
			main.hud.unregisterTouchArea(this);
		}
		else
		{
			main.mMainScene.detachChild(this);
			main.mMainScene.unregisterTouchArea(this);
		}
	}
	
    /********************************************************/
	
	public void registerTouchArea() 
	{	
		if(hudActivo)main.hud.registerTouchArea(this);
		else main.mMainScene.registerTouchArea(this);        	
	}
	
    /********************************************************/
	
	public void Alineado(float valorX, float valorY)
	{
		//0=izquierda - 1=dereccha - 0.5=centrado
		alineacionX = valorX;
		
		//0=arriba - 1=abajo - 0.5=centrado
		alineacionY = valorY;
		
		// The current top-left corner is treated as the new anchor, so the sprite shifts. With
		// left 80, width 40 and a new alineacionX of 0.5, the left edge becomes 60.
		CambiarPosicion( getX(), getY() );
	}
	
    /********************************************************/
	
	public void CambiarPosicion(Vector2 _Pos)
	{
		// Turns the anchor point into the top-left corner. With X=100, width 40 and alineacionX
		// 0.5, setX gets 100 - 20 = 80. Both casts truncate to whole pixels; posicion keeps
		// the point unrounded for Mover.
		posicion = new Vector2(_Pos.X, _Pos.Y);
		setX( (int) _Pos.X - (int)(getWidth() * alineacionX) );
		setY( (int) _Pos.Y - (int)(getHeight() * alineacionY) );				     
	}
	
    /********************************************************/
	
	public void CambiarPosicion(float X, float Y)
	{
		CambiarPosicion( new Vector2(X, Y));				     
	}
	
    /********************************************************/
	
	public void CambiarPosicionInicial(Vector2 _Pos)
	{
		// Only stores the point. PosicionInicial applies it later through CambiarPosicion.
		posicionInicial = new Vector2(_Pos.X, _Pos.Y);				     
	}
	
    /********************************************************/
	
	public void PosicionInicial()
	{		
		CambiarPosicion(posicionInicial);			     
	}
	
    /********************************************************/
	
	public void Mover()
	{
		// Moves the anchor point, fractions included, not the top-left corner.
		if (posicion == null) posicion = new Vector2(X(), Y());
		CambiarPosicion( new Vector2(posicion.X + velocidad.X, posicion.Y + velocidad.Y));				     
	}
	
	/********************************************************/
	
	public void setEscala(float valor)
	{
		setScale(valor);
		setScaleCenter(getWidth() / 2, getHeight() / 2);
	}
		
	/********************************************************/
	
	public void setVelocidad(float x, float y)
	{
		// Added to the anchor once per Mover call, so its unit is pixels per call.
		velocidad =  new Vector2(x, y);
	}
	
	/********************************************************/
	
	public void setVoltear(boolean valor)
	{
		Voltear = valor;
		setFlippedHorizontal(Voltear);
	}
	
	/********************************************************/
	
	public float X()
	{
		// Inverse of CambiarPosicion: left 80, width 40 and 0.5 give 100. Because of truncation,
		// this can differ from the unrounded posicion.
		return (getX() + (int)(getWidth() * alineacionX));
	}
	
	/********************************************************/
	
	public float Y()
	{
		return (getY() + (int)(getHeight() * alineacionY));
	}
}
