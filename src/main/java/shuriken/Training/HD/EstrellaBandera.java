/*
 * A spinning star sprite with an optional flag sprite that acts as a tap-to-activate button. A
 * touch-down marks it pressed. A drag of more than 25 px on either axis cancels the press. A
 * release without a drag starts a Tiempo, and when that timer fires the state becomes Activado.
 * Each update spins it faster whenever the state is not Normal.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class EstrellaBandera extends spriteAnimado {
	/**
	 * Z-index of the star; the flag is placed one layer below it.
	 */
	int ZindexGeneral=2;
	/**
	 * Cleared by setNormal; while it is true, isPulsando reports false.
	 */
	public boolean Sonido=false;
	/**
	 * Set by a drag past the threshold and cleared only by the next touch-down.
	 */
	boolean mover=false;
	spriteAnimado Bandera;
	private int	PosicionMovimientoX=0;
	private int PosicionMovimientoY=0;
	private int BufferX=0;
	private int BufferY=0;
	estado Status = estado.Normal;
	Tiempo TiempoPulsado;
   	public EstrellaBandera(CreadorImagen Grafico, CreadorImagen GraficoBandera, float pX, float pY, MainActivity _main)	{
   		super(Grafico,pX,pY,_main);
   		//Cargo bandera
   		if (GraficoBandera!=null) {
   			// The flag is centred on the star here, but CambiarPosicion later puts it at the
   			// star's bottom edge.
   			Bandera=new spriteAnimado(GraficoBandera, getX()+ getWidth()/2, getY()+getHeight()/2, main);
   			Bandera.Alineado(0.5f, 0.5f);
   		}
   		setZIndex(ZindexGeneral); 
   		main.mMainScene.sortChildren();
   		setRotationCenter (getWidth()/2, getHeight()/2);
   		registerTouchArea();
   		//Espera tras soltar antes de pasar a activado
   		TiempoPulsado=new Tiempo(500);
   	}
   	protected void onManagedUpdate(float pSecondsElapsed) {
		//Al contar unos milisegundos compruebo si paso a activado
		if (TiempoPulsado!=null) {
			TiempoPulsado.Incremento();
			if (TiempoPulsado.Disparo)	TiempoPulsadoDisparo() ;
		}
   		float giro=getRotation()+3;
   		// The star turns 3 degrees per update when Normal and 12 degrees (3 + 9) in every other
   		// state.
   		if (Status!=estado.Normal) giro += 9;
   		setRotation(giro);
   		if (mover) {
   			// This runs on every update while a drag is flagged, so it overrides the Pulsado set
   			// on touch-down and clears Sonido.
   			setNormal();
   		}
   		super.onManagedUpdate(pSecondsElapsed); 
   	}
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) { 
		boolean respuesta = false;
		switch(pSceneTouchEvent.getAction()) {
		    case TouchEvent.ACTION_DOWN:
				mover =false;
				// The touch-down point is the origin that ACTION_MOVE measures drag distance from.
				BufferX=(int) pSceneTouchEvent.getX();
				BufferY=(int) pSceneTouchEvent.getY();
				setPulsado();
		    break;
		    case TouchEvent.ACTION_UP:
		    	// Only a release without a drag starts the activation timer and consumes the
		    	// event.
		    	if (!mover) {
		    		TiempoPulsadoEnabled();
			    	respuesta =true;
		    	}
		    break;
		    case TouchEvent.ACTION_MOVE:
				int PosicionXNueva = (int) pSceneTouchEvent.getX();
				int PosicionYNueva = (int) pSceneTouchEvent.getY();
				PosicionMovimientoX=(BufferX-PosicionXNueva);
				PosicionMovimientoY=(BufferY-PosicionYNueva);
				// The threshold is strict: with a touch-down at x=100, a move to x=74 gives 26 and
				// counts as a drag, but x=75 gives 25 and does not.
				if (PosicionMovimientoX>25 || PosicionMovimientoX<-25 )	mover =true;
				if (PosicionMovimientoY>25 || PosicionMovimientoY<-25 )	mover =true; 
				break;
		}
		return respuesta;
	}
	public void TiempoPulsadoEnabled() { TiempoPulsado.Enabled(true);}
	/**
	 * Clearing Disparo and disabling the timer makes it fire once per release.
	 */
	private void TiempoPulsadoDisparo() { TiempoPulsado.Disparo=false; TiempoPulsado.Enabled(false); Status=estado.Activado;}
	public void setZIndex(int pZIndex) {
		if (Bandera!=null)	Bandera.setZIndex(pZIndex-1);
		super.setZIndex(pZIndex);
	}
	public void CambiarPosicion(Vector2 _Pos)	{
		super.CambiarPosicion(_Pos);
   		if (Bandera!=null) Bandera.CambiarPosicion(getX()+ getWidth()/2, getY()+getHeight());
	}
	public boolean isActivado() { 
		return Status==estado.Activado;
	}
	public boolean isPulsado() { 
		return Status==estado.Pulsado;
	}
	public boolean isPulsando() { 
		// True while pressed, either locally or externally, until Sonido is set.
		return (Status==estado.Pulsado || Status==estado.PulsadoExterno ) && !Sonido;
	}
	public boolean isPulsadoExterno() { 
		return Status==estado.PulsadoExterno;
	}
	public void setNormal() {  
		Status=estado.Normal;
		Sonido=false;
   	}
	public void setPulsado() {  Status=estado.Pulsado;}
	public void setPulsadoExterno() {  	Status=estado.PulsadoExterno;	}
   	public void outMemory()	{
		//libero la bandera del escenario
		if (Bandera!=null)	{
			Bandera.outMemory();
			// After this, setZIndex and CambiarPosicion skip the flag.
			Bandera= null;
		}
   		super.outMemory();
   	}
   	enum estado	{
    	Normal,
    	Pulsado,
    	PulsadoExterno,
    	Activado,
    };
}
