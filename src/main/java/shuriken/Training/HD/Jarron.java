/*
 * Pot sprite that appears, stays in play, then fades out or plays its frames backwards, with a
 * shadow and a smoke sprite kept centred on it. setApareciendo picks a variant and starts the
 * cycle. Each update steps TiempoAnimacion, whose firing advances frames, and then runs the state
 * switch. That switch moves to EnJuego once the pot is fully shown and the smoke is running, and
 * to Muerto when Vida reaches 0. Last, setSombraColor sets the shadow frame by whether the pot
 * lies inside the camera view.
 */
package shuriken.Training.HD;

/**
 * Cycle is Preparado → Apareciendo → EnJuego → Muerto → Preparado. Variant numjarron 0 uses frames
 * 0..6 and variant 1 uses frames 7..13. Frames 5 and 12 are fully shown, and frames 6 and 13 are
 * destroyed.
 */
public class Jarron extends spriteAnimado {
    /**
     * Caches which shadow frame is loaded, so setSombraColor reloads it only when the inside or
     * outside result changes.
     */
    boolean verde=false;
    estado Status=estado.Preparado;


    /**
     * setApareciendo sets it to 1 and nothing here lowers it. EnJuego moves to Muerto at 0 or
     * below.
     */
    int Vida=0;

    int numjarron=0;

    Sombras sombra;
    Humo humo;
    public Tiempo TiempoAnimacion;

    public Jarron(CreadorImagen Grafico, float pX, float pY, MainActivity _main) {
        super(Grafico, pX, pY, _main);
        setZIndex(3);

        sombra=new Sombras(main.iSombrasNinjas,0,0,main);
        humo=new Humo(main.iHumo,0,0,main);
        setVisible(false);
        sombra.setVisible(false);

        // Drives the frame steps, with a period of 50 in Tiempo's units. It is enabled while
        // appearing or disappearing.
        TiempoAnimacion=new Tiempo(50L);
    }

    @Override
    public void outMemory() {
        sombra.outMemory();
        sombra=null;
        humo.outMemory();
        humo=null;

        super.outMemory();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (TiempoAnimacion!=null) {
            TiempoAnimacion.Incremento();
            if (TiempoAnimacion.Disparo) TiempoAnimacionDisparo();
        }

        switch (Status) {
            case Preparado: break;
            case Apareciendo:
                if (!isDesplegado()) if (!TiempoAnimacion.Enabled()) TiempoAnimacion.Enabled(true);
                if (humo.isEjecutandose() && isDesplegado()) setEnJuego();
            break;
            case EnJuego:
                if (humo.isFinalizado()) humo.setPreparado();
                if (Vida<=0) setMuerto();
                break;
            case Ataque:
                break;
            case Muerto:
                // Alpha drops by 0.04 per update, so from 1 the pot is hidden after about 25
                // updates. The clamp catches a float result that lands just below 0.
                if (getAlpha()>0) {
                    setAlpha(getAlpha()-0.04f);
                    if (getAlpha()<0) setAlpha(0);
                }
                else {
                    setVisible(false);
                    setPreparado();
                }
                break;
            case Desapareciendo:
                // A destroyed frame (6 or 13) does not start the backward animation from this
                // branch.
                if (Frame!=6 && Frame!=13) {
                    TiempoAnimacion.Enabled(true);
                    sombra.setVisible(false);
                }
                if (isApareciendo() && !isDesplegado()) if (!TiempoAnimacion.Enabled()) TiempoAnimacion.Enabled(true);
                if (isApareciendo() && humo.isEjecutandose() && isDesplegado()) setEnJuego();
                break;
        }

        setSombraColor();
    }

    @Override
    public void setVisible(boolean pVisible) {
        super.setVisible(pVisible);
    }

    void TiempoAnimacionDisparo() {
        TiempoAnimacion.Disparo=false;
        if (isApareciendo()) {
            // Steps forward one frame and clamps to the variant's full frame. Once the frame is 5
            // or 12, the timer stops and the shadow is shown.
            cargarImagen(Frame+1);

            if (numjarron==0 && Frame>5) cargarImagen(5);
            if (numjarron==1 && Frame>12) cargarImagen(12);

            if (isDesplegado()) {
                TiempoAnimacion.Enabled(false);

                sombra.setVisible(true);
            }
        }
        else if (isDesapareciendo()) {
            int finalanimacion=0;

            if (numjarron==1) finalanimacion=7;

            // Variant 0 counts down to frame 0 and variant 1 to frame 7. After that, the pot is
            // hidden and set to Preparado.
            if (Frame>finalanimacion) cargarImagen(Frame-1);
            else {
                TiempoAnimacion.Enabled(false);
                setPreparado();
                setVisible(false);
            }
        }
    }

    public void setSombraColor() {
        // The pot's box is extended downward by half the hand's height. The camera box starts half
        // the banner height further in on Y. Only a pot strictly inside that box gets shadow frame
        // 1.
        Vector2 JarronIni=new Vector2(getX(),getY());
        Vector2 JarronFin=new Vector2(JarronIni.X+getWidth(),JarronIni.Y+getHeight()+main.mano.getHeight()*0.5f);
        Vector2 CamaraIni=new Vector2(main.mCamera.getCenterX()-main.mCamera.getWidth()/2 , main.mCamera.getCenterY()-main.mCamera.getHeight()/2+main.BannerTrapBall.getHeight()*0.5f);
        Vector2 CamaraFin=new Vector2(main.mCamera.getCenterX()+main.mCamera.getWidth()/2 , main.mCamera.getCenterY()+main.mCamera.getHeight()/2);
        if (JarronIni.X>CamaraIni.X && JarronFin.X<CamaraFin.X &&
            JarronIni.Y>CamaraIni.Y && JarronFin.Y<CamaraFin.Y )  {
            if (!verde) {
                verde=true;
                sombra.cargarImagen(1);
            }
        } else
        if (verde) {
            verde=false;
            sombra.cargarImagen(0);
        }
    }


    @Override
    public void CambiarPosicion(Vector2 _Pos) {
        super.CambiarPosicion(_Pos);
        // The null checks cover calls made after outMemory has cleared the shadow and smoke.
        if (sombra!=null) sombra.CambiarPosicion(getX()+getWidth()/2-sombra.getWidth()/2,getY()+getHeight()/2-sombra.getHeight()/2);
        if (humo!=null) humo.CambiarPosicion(getX()+getWidth()/2-humo.getWidth()/2,getY()+getHeight()/2-humo.getHeight()/2);
    }

    /**
     * Shows the destroyed frame and hides the shadow without changing Status.
     */
    public void Destruccion() {
        sombra.setVisible(false);
        if (numjarron==0) {
            cargarImagen(6);
        } else cargarImagen(13);
    }

    public boolean isPreparado() {return Status==estado.Preparado;}
    public boolean isEnJuego() {return Status==estado.EnJuego;}
    public boolean isAtaque() {return Status==estado.Ataque;}
    public boolean isMuerto() {return Status==estado.Muerto;}
    public boolean isFinalizado() {return Status==estado.Finalizado;}
    public boolean isApareciendo() {return Status==estado.Apareciendo;}
    public boolean isDesapareciendo() {return Status==estado.Desapareciendo;}
    public boolean isDesplegado() {return Frame==5 || Frame==12;}
    public boolean isx2() {return numjarron==1;}

    public void setDesapareciendo() { Status=estado.Desapareciendo;}
    public void setPreparado() {Status=estado.Preparado;}
    public void setApareciendo() {
        Status=estado.Apareciendo;
        humo.setActivo();
        Vida=1;
        // valor runs from 0 to 99. Values 25 to 29 or 85 to 99 pick variant 1 (20 of 100 values)
        // and the rest pick variant 0. For example, 87 gives frames 7 to 13, starting at 7.
        int valor=(int)(Math.random()*100);
        if ((valor>=0 && valor<25) || (valor>=30 && valor<85)) numjarron=0;
        if ((valor>=25 && valor<30) || (valor>=85 && valor<=100)) numjarron=1;
        if (numjarron==0)
            cargarImagen(0);
        else
            cargarImagen(7);

        setVisible(true);
        setAlpha(1);
    }
    public void setEnJuego() {Status=estado.EnJuego;}
    public void setMuerto() {Status=estado.Muerto;}
    /**
     * Finalizado has no case in onManagedUpdate, so a pot set to it keeps its frame and alpha.
     */
    public void setFinalizado() {Status=estado.Finalizado;}



    enum estado {Preparado, Apareciendo, EnJuego, Ataque, Muerto, Desapareciendo, Finalizado}
}
