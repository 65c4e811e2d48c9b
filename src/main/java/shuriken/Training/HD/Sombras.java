/*
 * Sprite at z-index 2 whose alpha keeps rising and falling between 0.2 and 0.8.
 */
package shuriken.Training.HD;

public class Sombras extends spriteAnimado {
    boolean balphasube=false;

    public Sombras(CreadorImagen Grafico, float pX, float pY, MainActivity _main) {
        super(Grafico,pX,pY,_main);
        setZIndex(2);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        //Sombras (efecto respiracion)
        		if (balphasube){
       		       // Alpha moves 0.03 per frame, clamped at 0.2 and 0.8. The direction flips on
       		       // the frame after a limit is reached, so each swing takes about 21 frames, tied
       		       // to frame rate rather than time.
       		       if (getAlpha()<0.8f){
       		    	   setAlpha(getAlpha()+0.03f);
       		    	   if (getAlpha()>0.8f){setAlpha(0.8f);}
            	   }else{
            		   balphasube=false;
            	   }
               }else{
            	   if (getAlpha()>0.2f){
            		   setAlpha(getAlpha()-0.03f);
            		   if (getAlpha()<0.2f){setAlpha(0.2f);}
            	   }else{
            		   balphasube=true;
            	   }
               }
        		super.onManagedUpdate(pSecondsElapsed);
    }

}
