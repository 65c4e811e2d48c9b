/*
 * Animates one thrown shuriken from the bottom centre of the camera to a target point, then swaps
 * it for a separate stuck-shuriken sprite at the landing spot. setActivo picks the target and sets
 * the state to Lanzado. On each unpaused frame, onManagedUpdate then closes part of the remaining
 * gap, shrinks and spins the sprite, and counts Vida down. At 0 it hides itself, shows
 * shurikenclavado and becomes Clavado. Hit tests use the stuck sprite's rectangle. setFallo starts
 * a one-second timer that returns both sprites to the hidden Preparado state.
 */
package shuriken.Training.HD;

public class Shuriken extends spriteAnimado {
	
	/**
	 * Lanzado drives the flight animation and Fallo arms the return timer; Preparado, Clavado and
	 * Esperando are only set and read here.
	 */
	enum estado { Preparado, Lanzado, Clavado, Esperando, Fallo };
	estado Status=estado.Preparado;
    Vector2 Objetivo=new Vector2(0, 0);
    /**
     * Frames left in the flight, and also the divisor for each step, so it must stay at least 1
     * while Lanzado; setActivo resets it to 20.
     */
    int Vida=20;
    int TipoShuriken=0;
    ShurikenClavado shurikenclavado;
    /**
     * Counts only while setFallo has enabled it, and onManagedUpdate polls it on each unpaused
     * frame.
     */
    Tiempo TiempoFallo;

    public Shuriken(CreadorImagen Grafico, float pX, float pY, MainActivity _main) {
        super(Grafico,pX,pY,_main);
        setZIndex(6);
        setVisible(false);
        // The stuck sprite is created once here and reused for every throw; setTipoShuriken gives
        // it the same image.
        shurikenclavado=new ShurikenClavado(main.iShurikensClavados,0,0,main);
        TiempoFallo=new Tiempo(1000);
    }
    
    @Override
	public void outMemory(){
    	// The stuck sprite belongs to this shuriken, so it is released together with it.
    	shurikenclavado.outMemory();
    	shurikenclavado=null;
		super.outMemory();
	}

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
    	super.onManagedUpdate(pSecondsElapsed);
    	// Both the fail timer and the flight freeze while paused, so Vida only counts down on
    	// unpaused frames.
    	if (!main.PausaActivada){
    		if (TiempoFallo!=null){
    			TiempoFallo.Incremento();
    			if (TiempoFallo.Disparo){TiempoFalloDisparo();}
    		}
	        if (isLanzado()){
	        	float X=getX();
	        	float Y=getY();
	        	/* este es el codigo que hace que el shuriken se mueva poco a poco hacia su objetivo */
	    		  if (getX()<Objetivo.X){X+=((Objetivo.X-getX())/Vida);}
	    		  if (getX()>Objetivo.X){X-=((getX()-Objetivo.X)/Vida);}
	    		  if (getY()<Objetivo.Y){Y+=((Objetivo.Y-getY())/Vida);}
	    		  if (getY()>Objetivo.Y){Y-=((getY()-Objetivo.Y)/Vida);}
	    		  // Once the shuriken's bottom edge is above the hand's top, it drops to z-index
	    		  // 4, the stuck sprite's layer, and the scene is re-sorted so it no longer draws
	    		  // at layer 6.
	    		  if (getY()+getHeight()<main.mano.getY()){setZIndex(4);main.mMainScene.sortChildren();}
	    		  CambiarPosicion(X,Y);
	    		  // Scale falls 0.01 per frame with a floor of 0.375; starting from 1 over the
	    		  // 20-frame flight it ends near 0.8.
	    		  if (getScaleX()>0.375f){
	    			  setScale(getScaleX()-0.01f);
	    		  }else{
	    			  setScale(0.375f);
	    		  }
	    		  // Turns 24 degrees per frame, about 480 over a full flight.
	    		  setRotation(getRotation()-24);
	    		  /* Restamos 1 a la vida*/
	    		  Vida--;
	    		  /* Si no queda vida el shuriken se clava */
	    		  if (Vida==0){
                      // On landing the stuck sprite takes this sprite's top-left, so isColision
                      // tests where the shuriken landed.
                      setVisible(false);
                      shurikenclavado.setVisible(true);
                      shurikenclavado.CambiarPosicion(getX(),getY());
		              setClavado();
	    		  }
	        }
    	}
    }

    void TiempoFalloDisparo(){
    	 // Clearing Disparo and disabling the timer stop it from firing again; the shuriken is
    	 // then hidden and ready to throw.
    	 TiempoFallo.Disparo=false;
    	 TiempoFallo.Enabled(false);
    	 setPreparado();
    }

    public void setActivo(){
        main.EjecutarSonidos("Lanzamiento");
        //esta es la posicion desde que lanza el shuriken
        CambiarPosicion(main.mCamera.getCenterX()-(getWidth()/2), main.mCamera.getCenterY()+(main.mCamera.getHeight()/2)-(main.mano.getHeight()/2)-(getHeight()/2));
        setVisible(true);
        setScale(1f);
        setLanzado();
        Vida=20;
        setZIndex(6);
        // Rotating about the centre keeps the spin in onManagedUpdate from swinging the sprite off
        // its path.
        setRotationCenter(getWidth()/2,getHeight()/2);
        setRotation(0);
        main.mMainScene.sortChildren();
        // With no live target, the aim is random inside a box two sprite-sizes wide and high
        // around the camera centre: for a 40 px wide sprite and centre X 400, X runs from 360 to
        // 439.
        int margenW=(int)(getWidth()*2);
        int margenH=(int)(getHeight()*2);
        //coordenadas objetivo
        Objetivo.setI((int)(Math.random()*margenW)+(main.mCamera.getCenterX()-getWidth()),(int)(Math.random()*margenH)+(main.mCamera.getCenterY()-getHeight()));
        /* ponemos los puntos de ninja a clavar si el ninja esta en pantalla */
        if (main.ninja.isEnJuego()&&main.Verde){
        	Objetivo.setI(main.ninja.getX()+10+(int)(Math.random()*58),
        			main.ninja.getY()+10+(int)(Math.random()*(main.ninja.getHeight()-shurikenclavado.getHeight()-10)));
		}
		    if (main.jarron.isEnJuego() && main.Verde) {
		    	Objetivo.setI(main.jarron.getX()+10+(int)(Math.random()*58),
				    		  main.jarron.getY()+10+(int)(Math.random()*(main.jarron.getHeight()-shurikenclavado.getHeight()-10)));
		    }
		if (main.gueisa.isEnJuego()&&main.Verde) {
			Objetivo.setI(main.gueisa.getX()+10+(int)(Math.random()*58),
						  main.gueisa.getY()+10+(int)(Math.random()*(main.gueisa.getHeight()-shurikenclavado.getHeight()-10)));
		}
	}

	public void setTipoShuriken(int ShurikenSeleccionado){
        // Both sprites load the same image index so the landed shuriken matches the thrown one.
        cargarImagen(ShurikenSeleccionado);
        TipoShuriken=ShurikenSeleccionado;
        shurikenclavado.cargarImagen(ShurikenSeleccionado);
	}

    public void setPreparado(){
        Status=estado.Preparado;
        setVisible(false);
        shurikenclavado.setVisible(false);
    }
	
	public void setLanzado(){
		Status=estado.Lanzado;
	}
	
	public void setClavado(){
		Status=estado.Clavado;
	}

    public void setEsperando(){
        Status=estado.Esperando;
    }

	public void setFallo(){
		Status=estado.Fallo;
		// Arms the one-second timer, which onManagedUpdate turns into setPreparado when it fires.
		TiempoFallo.Enabled(true);
	}

    public boolean isPreparado(){return (Status==estado.Preparado);}

    public boolean isLanzado(){return (Status==estado.Lanzado);}

    public boolean isClavado(){return (Status==estado.Clavado);}

    public boolean isEsperando(){return (Status==estado.Esperando);}

	public boolean isFallo(){return (Status==estado.Fallo);}

    //la colision se calcula con el shuriken clavado
    public boolean isColision(spriteAnimado objeto){
        // True when the stuck sprite's rectangle and objeto's overlap on both axes, touching edges
        // included. Each half tests X overlap by endpoint containment. For Y, the first half
        // checks the shuriken's ends inside objeto and the second checks objeto's ends inside the
        // shuriken.
        Vector2 shuriIni = new Vector2(shurikenclavado.getX(),shurikenclavado.getY());
        Vector2 shuriFin = new Vector2(shuriIni.X+shurikenclavado.getWidth(), shuriIni.Y+shurikenclavado.getHeight());
        Vector2 objetoIni = new Vector2(objeto.getX(), objeto.getY());
        Vector2 objetoFin = new Vector2(objetoIni.X+objeto.getWidth(), objetoIni.Y+objeto.getHeight());
            return (((shuriIni.X >= objetoIni.X && shuriIni.X <= objetoFin.X ) || (shuriFin.X >= objetoIni.X && shuriFin.X <= objetoFin.X)||( (shuriIni.X <= objetoIni.X) && (shuriFin.X >= objetoIni.X ) )||( (shuriIni.X <= objetoFin.X ) && (shuriFin.X >= objetoFin.X) ) )&&
                ((shuriIni.Y >= objetoIni.Y && shuriIni.Y <= objetoFin.Y) || (shuriFin.Y >= objetoIni.Y && shuriFin.Y <= objetoFin.Y)) )  ||
                (((objetoIni.X >= shuriIni.X && objetoIni.X <= shuriFin.X ) || (objetoFin.X >= shuriIni.X && objetoFin.X <= shuriFin.X)||( (objetoIni.X <= shuriIni.X ) && (objetoFin.X >= shuriIni.X ) )||( (objetoIni.X <= shuriFin.X ) && (objetoFin.X >= shuriFin.X) ) )&&
                        ((objetoIni.Y >= shuriIni.Y && objetoIni.Y <= shuriFin.Y) || (objetoFin.Y >= shuriIni.Y && objetoFin.Y <= shuriFin.Y)) );
	}
	
}
