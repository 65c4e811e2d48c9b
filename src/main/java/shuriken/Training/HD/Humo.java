/*
 * A smoke puff that setActivo starts from frame 0 with zero alpha and scale. In the first phase,
 * alpha and scale rise by 0.055 per update until alpha reaches 1, then both snap to 1. The second
 * phase grows the scale toward 2 while fading, then hides itself as Finalizado. A frame timer can
 * also end it, as Finalizado, after the last frame.
 */
package shuriken.Training.HD;

public class Humo extends spriteAnimado {
	estado Status=estado.Preparado;
	public Tiempo TiempoAnimacion;
	public Humo(CreadorImagen Grafico, float pX, float pY, MainActivity _main)	{
		//Create Sprite assign image and coordinates to sprite
		super(Grafico,pX,pY,_main); 
   		setZIndex(5); 
   		TiempoAnimacion=new Tiempo(150);
   		setVisible(false);
	}
   	protected void onManagedUpdate(float pSecondsElapsed) {
   		super.onManagedUpdate(pSecondsElapsed);
   		//Al contar unos milisegundos avanzo la animacion
   		if (TiempoAnimacion!=null) {
   			TiempoAnimacion.Incremento();
   			if (TiempoAnimacion.Disparo)	TiempoAnimacionDisparo() ;
   		}
   		switch (Status) {
			case Ejecutandose:
   				if (getAlpha()<1) {
   					// From alpha 0 this takes about 19 updates to pass 1.
   					setAlpha(getAlpha()+0.055f);
   					setScale(getScaleX()+0.055f);
   				}
   				else {
   					setEjecutandose2();
   					setAlpha(1);
   					setScale(1);
   				}
   				break;
   			case Ejecutandose2:
   				if (getAlpha()>=0 ) {
   					// The scale grows by 0.05 per update while it is below 2, so it can slightly
   					// exceed 2.
   					if (getScaleX() <2)	setScale(getScaleX()+0.05f);
   					//transparemcia
   					if (getAlpha()>0.25) setAlpha(getAlpha()-0.04f);
   					// This line also runs in the same update that 498 pushes alpha to 0.25 or
   					// below: for example 0.27 drops to 0.23 and then to 0.21.
   					if (getAlpha()<=0.25) setAlpha(getAlpha()-0.02f);
   					if (getAlpha()<0) {
   						setAlpha(0);
   						Status=estado.Finalizado;
   						setVisible(false);   							
   					}
   				}
   				break;  

   			default:
   				break; 
   		}
   	};
   	void TiempoAnimacionDisparo() {
   		TiempoAnimacion.Disparo=false;
   		// The timer shows each frame in turn; once it is on the last frame, the next tick ends the
   		// puff instead.
   		if (Frame<TotalFrames-1)	{
		  	cargarImagen(Frame+1);
		}
   		else {
   			TiempoAnimacion.Enabled(false);  
   			Status=estado.Finalizado;
   			setVisible(false);
   		}
   	}   		
    public void setActivo() { setVisible(true); cargarImagen(0); setAlpha(0); setScale(0); Status= estado.Ejecutandose;}
    public void setEjecutandose2() { Status=estado.Ejecutandose2; }
    public void setPreparado() { Status=estado.Preparado; }
    /**
     * Reports only the second, fading phase; Gueisa waits for it to enter play.
     */
    public boolean isEjecutandose() { return Status ==estado.Ejecutandose2; }
    public boolean isFinalizado() { return Status ==estado.Finalizado; }
   	enum estado	{
		Preparado,
   		Ejecutandose,
   		Ejecutandose2, 
 		Finalizado
   	};
   	 
}
