/*
 * Yes/No toggle button: a tap that ends on an active button flips Si, which swaps both the frame
 * and the "Si"/"No" label. Two Tiempo timers are advanced on every update and drive the status.
 * ACTION_DOWN starts TiempoPulsado, which leads back toward Normal. ACTION_UP, through setPulsado,
 * cancels that timer and starts TiempoEspera, whose firing sets Activado.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class BotonSiNo extends spriteAnimado {
	enum estado {Normal, Pulsado,Pulsando, Activado};
	estado Status = estado.Normal; 
	boolean Activo = true;
	boolean Si=false;
	/**
	 * Frame indices passed to cargarImagen: frame 1 shows the Si state and frame 0 shows the No
	 * state.
	 */
	int Normal=0;
	int Pulsado=1;
	int zIndexGeneral = 3;
	/**
	 * Both timers are built with 500. Each handler clears Disparo and disables its own timer, so a
	 * timer fires once per start.
	 */
	Tiempo TiempoPulsado,TiempoEspera;
	Texto Titulo,Valor;
	
	public BotonSiNo(CreadorImagen Grafico, String _Titulo,float pX,float pY,boolean hActivo,MainActivity _main) {
		super(Grafico, pX, pY, hActivo,_main);
		registerTouchArea();
		Alineado(0.5f, 0.0f);
		
		TiempoPulsado = new Tiempo(500);
		TiempoEspera = new Tiempo(500);
		// Labels sit one z step above the button so they draw over it.
		Titulo = new Texto(_Titulo, main.TextoNegrita, getX()+(getWidth()/2), getY(), true, main);
		Titulo.Alineado(0.5f, -0.3f);
		Titulo.setColor(0f, 0f, 0f, 1f);
		Titulo.setZIndex(zIndexGeneral+1);
		
		Valor = new Texto("", main.TextoNegrita, getX()+(getWidth()/2), getY()+(getHeight()*0.55f), true, main);
		Valor.Alineado(0.5f, 0);
		Valor.setColor(1f, 0f, 0f, 1f);
		Valor.setZIndex(zIndexGeneral+1);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(TiempoPulsado!=null){
			TiempoPulsado.Incremento();
			if(TiempoPulsado.Disparo){
				TiempoPulsadoDisparo();
			}
		}
		if(TiempoEspera!=null){
			TiempoEspera.Incremento();
			if(TiempoEspera.Disparo){
				TiempoEsperaDisparo();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	private void TiempoPulsadoDisparo() {
		TiempoPulsado.Disparo=false;
		TiempoPulsado.Enabled(false);
		setNormal();
	}
	private void TiempoEsperaDisparo(){
		TiempoEspera.Disparo=false;
		TiempoEspera.Enabled(false);
		setActivado();
	}
	
	@Override
	public void outMemory(){
		// Child labels are released first and then nulled; setValor needs Valor, so it must not
		// run after this.
		Titulo.outMemory();
		Titulo = null;
		Valor.outMemory();
		Valor = null;
		super.outMemory();
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean respuesta = false;
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			// An inactive button still goes to Pulsando here. Its up does not toggle, so
			// TiempoPulsado later fires and returns it to Normal.
			setPulsando();
			TiempoPulsado.Enabled(true);
			break;
		case TouchEvent.ACTION_UP:
			if(isActivo()){setPulsado();};
			// Only ACTION_UP reports the touch as handled.
			respuesta = true;
			break;
		default:
			break;
		}
		return respuesta;
	}
	
	/**
	 * The frame is reloaded only on an actual status change, and shows the current Si value.
	 */
	public void setNormal() {
		if (Status != estado.Normal) {
			Status = estado.Normal;
			cargarImagen(Si ? Pulsado : Normal);
		}
	}	
	public void setPulsado() {
		// Stopping TiempoPulsado keeps its pending return to Normal from overriding the
		// Pulsado-then-Activado sequence.
		TiempoEspera.Enabled(true);
		TiempoPulsado.Enabled(false);
		Status = estado.Pulsado;
		setValor(!Si);
	}
	public void setPulsando(){
		Status = estado.Pulsando;
	}
	public void setActivado(){
		Status = estado.Activado;
	}
	public void setActivo(){
		Activo = true;
		setAlpha(1);
	}
	public void setDesactivo(){
		Activo = false;
		setAlpha(0.3f);
	}
	
	public boolean isNormal(){
		return (Status == estado.Normal);
	}
	public boolean isPulsado(){
		return (Status == estado.Pulsado);
	}
	public boolean isActivo(){
		return Activo;
	}
	public boolean isActivado(){
		return (Status == estado.Activado);
	}
	
	public void setValor(boolean valor){
		Si = valor;
		if(Si){
			Valor.setText("Si");
			cargarImagen(Pulsado);
		}else{
			Valor.setText("No");
			cargarImagen(Normal);
		}
		// The label is re-centred after each text change, at 55% of the button height.
		Valor.CambiarPosicion(getX()+(getWidth()/2), getY()+(getHeight()*0.55f));
	}
	public boolean getValor(){
		return Si;
	}
	
}
