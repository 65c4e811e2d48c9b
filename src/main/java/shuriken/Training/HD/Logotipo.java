/*
 * Shrinks the logo from its starting scale at a speed that grows with each Update call, snaps it
 * to scale 1, then pulses its alpha.
 */
package shuriken.Training.HD;

public class Logotipo extends spriteAnimado {
    enum estado {Activo, Desactivo}
    estado Status=estado.Activo;
    float Scala=0.05f;
    float Transparencia=1;
    boolean Transparente=true;
    public Logotipo(CreadorImagen Grafico, float pX, float pY, MainActivity _main) {
        super(Grafico, pX, pY, _main);
        setZIndex(5);
        main.mMainScene.sortChildren();
    }

    public void Update() {
        float Scalado=getScaleX();
        // The step grows by 0.01 per call, so the first call subtracts 0.06 and the next 0.07. For
        // example, scale 2 becomes 1.94, then 1.87. At 1 or below, the scale snaps to 1 and the
        // step resets.
        if (Scalado>1) {
            Scala+=0.01f;
            Scalado-=Scala;
        }
        else {
            Scala=0.01f;
            Scalado=1;
        }
        if (Scalado!=getScaleX()) setScale(Scalado);
        // Once at full size, pulse the alpha between 0.8 and 1
        if (Scalado==1) {
            if (Transparente) {
                Transparencia-=0.001f;
                if (Transparencia<0.8f) Transparente=false;
            } else {
                Transparencia+=0.001f;
                if (Transparencia>=1) Transparente=true;
            }
            setAlpha(Transparencia);
        }
    }
}
