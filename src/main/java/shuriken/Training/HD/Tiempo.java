package shuriken.Training.HD;

/**
 * A millisecond timer driven by polling. Incremento must be called every frame.
 */
public class Tiempo {
	public long Total=0;
	private boolean Enabled=false;
	public boolean Disparo=false;
	private long TiempoGuardado=0;
	private long TiempoActual=0;
	private long tiempoPausa=0;
	
	public Tiempo(long _Total){
		Total=_Total;
	}
	
	public void Incremento(){
		if (Enabled){
			TiempoActual=System.currentTimeMillis();
			// The start time is taken on the first poll after enabling, not at Enabled(true).
			if (TiempoGuardado==0){TiempoGuardado=System.currentTimeMillis();}
			// It fires once Total ms have passed and then restarts. Disparo stays true until the
			// caller clears it.
			if ((TiempoActual-TiempoGuardado)>=Total)
			{Disparo=true;Reset();}
		}
	}
	
	public void PausaDesactivada(){
		// This backdates the start by the elapsed time saved in PausaActivada, so paused time is
		// not counted.
		if (Enabled){TiempoActual=System.currentTimeMillis();TiempoGuardado=TiempoActual-tiempoPausa;}
	}
	
	public void PausaActivada(){
		if (Enabled){tiempoPausa=TiempoActual-TiempoGuardado;}
	}
	
	public void Enabled(boolean valor){
		if (Enabled!=valor){
			Enabled=valor;
			Reset();
		}
	}
	public boolean Enabled(){
		return Enabled;
	}
	
	public void Reset(){
		TiempoGuardado=0;
		TiempoActual=0;
	}
	
	public int getTiempoContra(){
		//el tiempo contra es el tiempo al reves del que tenemos aqui en el juego
		//el tiempo restante se escala de 0 a 5 sobre el total
		float valor=((Total-(TiempoActual-TiempoGuardado))/(Total/5.0f))+0.5f;
		return (int)valor;
	}
	
	
	public int getTiempoTimeAttack(){
		//segundos restantes
		return (int)((Total-(TiempoActual-TiempoGuardado))/(1000));
	}

    public void Disparo(){
        Disparo=true;
        Reset();
    }
}
