/*
 * Touch-driven toggle icon that uses two Tiempo timers, each stepped on every update. A press in
 * Normal moves it to Pulsando and starts TiempoPulsado. A release while Activo and still Pulsando
 * flips the stored value, swaps the frame, stops TiempoPulsado and starts TiempoEspera. If
 * TiempoPulsado fires first, the press drops back to Normal. When TiempoEspera fires, the icon
 * goes to Activado, where presses are ignored until setNormal is called.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class IconoOnOff extends spriteAnimado {
    estado Status=estado.Normal;
    /**
     * Activo only gates the release. An inactive icon still enters Pulsando on a press, and
     * TiempoPulsado later returns it to Normal.
     */
    boolean Activo=true;
    boolean Si=false;
    /**
     * These are frame indices: Normal is shown while Si is true and Pulsado while it is false.
     * setReverse swaps them.
     */
    int Normal=0;
    int Pulsado=1;

    int zIndexGeneral=3;
    /**
     * setNormal is the only code here that clears it. isPulsandoSonido reports Pulsando only while
     * it is false.
     */
    public boolean Sonido=false;

    Tiempo TiempoPulsado;
    Tiempo TiempoEspera;

    public IconoOnOff(CreadorImagen Grafico, float pX, float pY, boolean hActivo, MainActivity _main) {
        super(Grafico, pX, pY, hActivo,_main);

        registerTouchArea();

        TiempoPulsado=new Tiempo(250L);
        TiempoEspera=new Tiempo(250L);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (TiempoPulsado!=null) {
            TiempoPulsado.Incremento();
            if (TiempoPulsado.Disparo) TiempoPulsadoDisparo();
        }
        if (TiempoEspera!=null) {
            TiempoEspera.Incremento();
            if (TiempoEspera.Disparo) TiempoEsperaDisparo();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
    private void TiempoPulsadoDisparo() {
        TiempoPulsado.Disparo=false;
        TiempoPulsado.Enabled(false);
        setNormal();
    }
    private void TiempoEsperaDisparo() {
        TiempoEspera.Disparo=false;
        TiempoEspera.Enabled(false);
        setActivado();
    }
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean respuesta=false;
        if (isVisible())
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                if (isNormal()) {
                    setPulsando();
                    TiempoPulsado.Enabled(true);
                }
                break;
            case TouchEvent.ACTION_UP:
                if (isActivo() && isPulsando()) setPulsado();
                respuesta=true;
                break;
        }
        return respuesta;
    }

    public void setNormal() {if (Status!=estado.Normal) {Status=estado.Normal ; Sonido=false;}}
    public void setPulsado() {TiempoEspera.Enabled(true); TiempoPulsado.Enabled(false); Status=estado.Pulsado; setValor(!Si);}
    public void setPulsando() {
        Status=estado.Pulsando;
    }
    public void setActivado() {Status=estado.Activado;}
    public void setActivo() {Activo=true ; setAlpha(1f);}
    public void setDesactivo() {Activo=false ; setAlpha(0.3F);}
    public boolean isNormal() {return Status==estado.Normal;}
    public boolean isPulsando() {return Status==estado.Pulsando;}
    public boolean isPulsandoSonido() {return Status==estado.Pulsando && !Sonido;}
    public boolean isPulsado() {return Status==estado.Pulsado;}

    public boolean isActivo() {return Activo;}
    public boolean isActivado() {return Status==estado.Activado;}

    public void setValor(boolean valor) {
        Si=valor;
        if (Si) cargarImagen(Normal); else
        cargarImagen(Pulsado);
    }
    public boolean getValor() {
        return Si;
    }

    /**
     * The swap takes effect on the next setValor, because the current frame is not reloaded.
     */
    public void setReverse() {
        Normal=1;
        Pulsado=0;
    }

    enum estado {Normal, Pulsado, Pulsando, Activado}

}
