/*
 * Damage marker centred on its position that starts hidden. setActivo shows it and starts a timer
 * built with 500; when the timer fires, the marker hides itself and disables the timer.
 */
package shuriken.Training.HD;

public class Dano extends spriteAnimado {
	Tiempo TiempoDano;
	public Dano(CreadorImagen Grafico,float pX,float pY,boolean hActivo,MainActivity _main) {
		super(Grafico, pX, pY, hActivo,_main);
		setZIndex(4);
		
		Alineado(0.5f, 0.5f);
		
		setVisible(false);
		
		TiempoDano = new Tiempo(500);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(TiempoDano!=null){
			TiempoDano.Incremento();
			if(TiempoDano.Disparo){
				TiempoDanoDisparo();
			}
		}
	}
	
	public void TiempoDanoDisparo() {
		TiempoDano.Disparo=false;
		TiempoDano.Enabled(false);
		setVisible(false);
	}

	public void setActivo(){
		setVisible(true);
		TiempoDano.Enabled(true);
	}
	
}
