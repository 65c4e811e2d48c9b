/*
 * Heart icon that pulses while on frame 0: onManagedUpdate grows the scale by 0.003 up to 1, then
 * shrinks it by 0.0015 down to 0.9, and repeats. Frame 1 marks the heart as lost and resets the
 * scale to 1.
 */
package shuriken.Training.HD;

public class Corazon extends spriteAnimado {
	int zIndexGeneral=5;
	boolean Aumento=false;
	
	public Corazon(CreadorImagen Grafico,float pX,float pY,boolean hActivo,MainActivity _main) {
		super(Grafico, pX, pY, hActivo,_main);
		setZIndex(zIndexGeneral);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		float scale = getScaleX();
		if(isActivo()){
			if(Aumento){
				if(scale<1f){
					scale=scale+0.003f;
				}else{
					scale=1f;
					Aumento=false;
				}
				setScale(scale);
			}else{
				if(scale>0.9f){
					scale=scale-0.0015f;
				}else{
					scale=0.9f;
					Aumento=true;
				}
				setScale(scale);
			}
		}
	}
	
	public void setActivo(){
		cargarImagen(0);
	}
	public void setDesactivo(){
		cargarImagen(1);
		setScale(1f);
	}
	
	public boolean isActivo(){
		return (Frame==0);
	}
}
