/*
 * Throwing hand driven by touch. A press in Normal shows Mano2 at rotation 0, a move turns Pulsado
 * into Pulsando, and a release then goes to Lanzado. Lanzado empties the hand to frame 0 and lets
 * each update swing Mano2 by 6 until it is hidden. setDesactivo starts tiempoDesactivo, and its
 * firing returns the hand to Normal. In Normal, an empty hand is refilled with the TipoShuriken
 * frame while a shuriken is Preparado.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class Mano extends spriteAnimado {
    enum estado {Normal, Pulsado, Pulsando, Lanzado, Desactivo}
    estado Status=estado.Normal;
    /**
     * The frame shown when loaded. It stays 0, the empty frame, until setTipoShuriken is called,
     * so a reload changes nothing before that.
     */
    int TipoShuriken=0;
    spriteAnimado Mano2;

    boolean lanzarmano2=false;

    Tiempo tiempoDesactivo;

    public Mano(CreadorImagen Grafico, float pX, float pY, boolean hActivo, MainActivity _main) {
        super(Grafico, pX, pY, hActivo, _main);

        Mano2=new spriteAnimado(main.iMano2, pX, pY, hActivo, main);
        Mano2.Alineado(-0.25f,0.5f);
        Mano2.setVisible(false);
        // Mano2 swings around this pivot, set at 65% of its width and half its height.
        Mano2.setRotationCenter(Mano2.getWidth()*0.65f,Mano2.getHeight()/2);
        Mano2.setZIndex(5);
        setZIndex(5);
        registerTouchArea();
        tiempoDesactivo=new Tiempo(250L);
        setNormal();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        if (tiempoDesactivo!=null) {
            tiempoDesactivo.Incremento();
            if (tiempoDesactivo.Disparo) tiempoDesactivoDisparo();
        }
        // The shuriken is reloaded only in Normal with an empty hand, and only while one of
        // shurikens[0..2] is Preparado. shurikens must hold at least 3 entries.
        if (isNormal() && Frame==0 && (main.shurikens[0].isPreparado() || main.shurikens[1].isPreparado() || main.shurikens[2].isPreparado() )) {
            cargarImagen(TipoShuriken);
        }
        if (Mano2.isVisible() && lanzarmano2) {
            // From 0, the rotation reaches 54 after 9 updates, and Mano2 is hidden on the next
            // one.
            if (Mano2.getRotation()<50) Mano2.setRotation(Mano2.getRotation()+6);
            else {Mano2.setVisible(false); lanzarmano2=false;}
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean respuesta=false;
        // A throw needs a move between down and up. A tap without moving stays Pulsado. The event
        // is never reported as handled.
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                if (isNormal()){
                    setPulsado();
                } ; break;
            case TouchEvent.ACTION_UP:
                if (isPulsando()){
                    setLanzado();
                } ;break;
            case TouchEvent.ACTION_MOVE:
                if (isPulsado()){
                    setPulsando();
                } ; break;
        }

        return respuesta;
    }

    @Override
    public void CambiarPosicion(float X, float Y) {
        super.CambiarPosicion(X, Y);
        // Keeps Mano2 at the hand's X and vertical middle. Only this float overload moves it along
        // with the hand.
        Mano2.CambiarPosicion(getX(),getY()+getHeight()/2);
    }

    void tiempoDesactivoDisparo() {
        tiempoDesactivo.Disparo=false;
        tiempoDesactivo.Enabled(false);
        setNormal();
    }

    public void setTipoShuriken(int ShurikenSeleccionado) {
            // Frames are offset by one so that frame 0 stays the empty hand that isSinShuriken
            // tests. For example, selection 2 shows frame 3.
            cargarImagen(ShurikenSeleccionado+1);
            TipoShuriken=ShurikenSeleccionado+1;
    }

    public void setNormal() {         Status=estado.Normal     ;}
    /**
     * If the touch ends without a move, Mano2 stays visible at rotation 0, because lanzarmano2 is
     * only set by setLanzado.
     */
    public void setPulsado() {        Status=estado.Pulsado    ; Mano2.setVisible(true); Mano2.setRotation(0);}
    public void setPulsando() {       Status=estado.Pulsando   ;}
    public void setLanzado() {        Status=estado.Lanzado ; cargarImagen(0); lanzarmano2=true;}
    /**
     * After a throw, the hand returns to Normal only once tiempoDesactivo fires in
     * onManagedUpdate.
     */
    public void setDesactivo() {      Status=estado.Desactivo  ; tiempoDesactivo.Enabled(true);}

    public boolean isNormal() {       return Status==estado.Normal;}
    public boolean isPulsado() {      return Status==estado.Pulsado;}
    public boolean isPulsando() {     return Status==estado.Pulsando;}
    public boolean isLanzado() {      return Status==estado.Lanzado;}
    public boolean isDesactivo() {    return Status==estado.Desactivo;}

    public boolean isSinShuriken() {return Frame==0;}

    @Override
    public void outMemory() {
        // Mano2 is released before the base class's own release and then set to null.
        Mano2.outMemory();
        Mano2=null;
        super.outMemory();
    }
}
