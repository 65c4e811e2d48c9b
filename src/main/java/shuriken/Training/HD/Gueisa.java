package shuriken.Training.HD;

/**
 * Geisha that alternates between two frame sets. Set 0 uses frames 0-6 (deployed at 5, destroyed
 * at 6); set 1 uses frames 7-13 (deployed at 12, destroyed at 13).
 */
public class Gueisa extends spriteAnimado {
    estado Status=estado.Preparado;
    int Vida=0;
    int numgeisha=0;
    Sombras sombra;
    Humo humo;
    public Tiempo TiempoAnimacion;

    public Gueisa (CreadorImagen Grafico, float pX, float pY, MainActivity _main)	{
        //Create Sprite assign image and coordinates to sprite
        super(Grafico,pX,pY,_main);
        setZIndex(3);
        // This object owns the shadow and smoke sprites and releases them in outMemory.
        sombra=new Sombras(main.iSombrasNinjas,0, 0,main);
        this.humo=new Humo(main.iHumo,0, 0,main);
        setVisible(false);
        sombra.setVisible(false);
        // 50 ms per animation frame step.
        TiempoAnimacion=new Tiempo(50);
    }
    public void outMemory()	{
        //libero la sombra y el humo del escenario
        sombra.outMemory();
        sombra= null;
        humo.outMemory();
        humo= null;
        super.outMemory();
    }
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        //Al contar unos milisegundos avanzo la animacion
        if (TiempoAnimacion!=null) {
            TiempoAnimacion.Incremento();
            if (TiempoAnimacion.Disparo)	TiempoAnimacionDisparo() ;
        }
        switch (Status) {
            case Desapareciendo:
                // While disappearing, keep the reverse animation running and the shadow hidden,
                // except while the destroyed frame 6 or 13 is shown.
                if (Frame != 6 && Frame != 13)	{
                    TiempoAnimacion.Enabled(true);
                    sombra.setVisible(false);
                }
                //continua con la comprobacion de Apareciendo
            case Apareciendo:
                // While appearing, restart the frame timer if it stopped before reaching the
                // deployed frame.
                if (isApareciendo() && !isDesplegado() && !TiempoAnimacion.Enabled()) {
                    TiempoAnimacion.Enabled(true);
                }
                // Enters play only while appearing, when the deployed frame is showing and the
                // smoke is in its second phase.
                if (isApareciendo() && humo.isEjecutandose() && isDesplegado())	setEnJuego();
                break;
            case EnJuego:
                if (humo.isFinalizado())	{
                    humo.setPreparado();
                }
                // setApareciendo gives 1 life, so one hit that takes Vida to 0 or below kills.
                if (Vida <= 0) setMuerto();
                break;
            case Muerto:
                // Fades by 0.04 per frame, 25 frames from opaque, then hides and returns to
                // Preparado for reuse.
                if (getAlpha()>0) {
                    setAlpha(getAlpha()-0.04f);
                    if (getAlpha()<0) setAlpha(0);
                    break;
                } else	{
                    setVisible(false);
                    setPreparado();
                }
                break;
            default:
                break;
        }
        // Runs every frame, in every state.
        setSombraColor();
    }
    public void setVisible(boolean pVisible)	{
        super.setVisible(pVisible);
    }
    void TiempoAnimacionDisparo() {
        TiempoAnimacion.Disparo=false;
        if (isApareciendo()) {
            // Steps forward one frame, clamped at the deployed frame 5 or 12.
            cargarImagen(Frame+1);
            //Detengo la animacion al llegar a determinado frame
            if (numgeisha==0 && Frame >5) cargarImagen(5);
            if (numgeisha==1 && Frame >12) cargarImagen(12);
            // On reaching the deployed frame, stop the timer and show the shadow.
            if (isDesplegado()) {
                TiempoAnimacion.Enabled(false);
                sombra.setVisible(true);
            }
        }
        else if (isDesapareciendo()) {
            // Steps back down to the set's first frame, 0 or 7, then hides and returns to
            // Preparado.
            int finalanimacion=0;
            if (numgeisha==1)	finalanimacion=7;
            if (Frame >finalanimacion) {
                cargarImagen(Frame-1);
            }
            else {
                TiempoAnimacion.Enabled(false);
                setPreparado();
                setVisible(false);
            }
        }
    }
    boolean verde=false;
    public void setSombraColor() {
        // The shadow shows frame 1 when the geisha's box, down to half a hand-height below its
        // bottom, fits inside the camera view. The top of that view is
        // lowered by half the banner height. Otherwise the shadow shows frame 0. verde reloads the
        // image only on a change.
        Vector2 GueisaIni = new Vector2(getX(), getY());
        Vector2 GueisaFin = new Vector2(GueisaIni.X + getWidth(), GueisaIni.Y + getHeight()+ main.mano.getHeight()*0.5f);
        Vector2 CamaraIni = new Vector2(main.mCamera.getCenterX() - main.mCamera.getWidth() / 2, (main.mCamera.getCenterY() - main.mCamera.getHeight() / 2) + (main.BannerTrapBall.getHeight()*0.5f));
        Vector2 CamaraFin = new Vector2(main.mCamera.getCenterX() + main.mCamera.getWidth() / 2, (main.mCamera.getCenterY() + main.mCamera.getHeight() / 2));
        if (GueisaIni.X > CamaraIni.X && GueisaFin.X < CamaraFin.X && GueisaIni.Y > CamaraIni.Y && GueisaFin.Y < CamaraFin.Y) {
            if (!verde) {
                verde = true;
                sombra.cargarImagen(1);
            }
        }
        else {
            if (verde) {
                verde = false;
                sombra.cargarImagen(0);
            }
        }
    }
    public void CambiarPosicion(Vector2 _Pos)	{
        super.CambiarPosicion(_Pos);
        // Shadow and smoke are kept centred on the geisha.
        if (sombra!=null)sombra.CambiarPosicion(getX()+ getWidth()/2-sombra.getWidth()/2, getY()+getHeight()/2-sombra.getHeight()/2);
        if (humo!=null) 	humo.CambiarPosicion(getX()+ getWidth()/2-humo.getWidth()/2, getY()+getHeight()/2-humo.getHeight()/2);
    }
    public void Destruccion () {
        sombra.setVisible(false);
        // Shows the destroyed frame, which the Desapareciendo check leaves paused.
        if (numgeisha==0) cargarImagen(6);
        else cargarImagen(13);
    }
    //Devuelvo la condicion de la geisha
    public boolean isPreparado() { return Status==estado.Preparado;}
    public boolean isEnJuego() { return Status==estado.EnJuego;}
    public boolean isAtaque() { return Status==estado.Ataque;}
    public boolean isMuerto() { return Status==estado.Muerto;}
    public boolean isFinalizado() { return Status==estado.Finalizado;}
    public boolean isApareciendo() { return Status ==estado.Apareciendo;}
    public boolean isDesapareciendo() { return Status ==estado.Desapareciendo;}
    public boolean isDesplegado() { return Frame==5 || Frame==12;}
    //Cambio el estado de la geisha
    public void setDesapareciendo() { Status=estado.Desapareciendo;}
    public void setPreparado() { Status=estado.Preparado;}
    /**
     * Restarts the smoke, gives 1 life and switches to the other frame set. A previous set 0 now
     * starts set 1 at frame 7.
     */
    public void setApareciendo() {
        Status=estado.Apareciendo;
        humo.setActivo();
        Vida=1;
        //alterno entre geisha 1 o geisha2
        if (numgeisha==0) {
            numgeisha=1;
            cargarImagen(7);
        }
        else {
            numgeisha=0;
            cargarImagen(0);
        }
        setVisible(true);
        // Restores full opacity after the Muerto fade-out.
        setAlpha(1.0f);
    }

    public void setEnJuego() { Status=estado.EnJuego;}
    public void setMuerto() { Status=estado.Muerto;	}
    public void setFinalizado() { 	Status=estado.Finalizado;}
    enum estado	{
        Preparado,
        Apareciendo,
        EnJuego,
        Ataque,
        Muerto,
        Desapareciendo,
        Finalizado,
    };
}
