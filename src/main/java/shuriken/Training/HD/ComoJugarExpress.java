/*
 * How-to-play panel: it builds thirteen black text lines over the sprite in Spanish, Galician or
 * English, then fades the whole group in and out. Status moves Desactivo → Activando → Activo →
 * Desactivando → Desactivo. setActivando and setDesactivando start the fades, and onManagedUpdate
 * steps alpha by 0.05 per update. The setAlpha and setVisible overrides forward every change to
 * the lines, so the panel and its text fade and hide together. A tap released while the panel is
 * visible starts the fade-out and raises sonido.
 */
package shuriken.Training.HD;

import org.andengine.input.touch.TouchEvent;

public class ComoJugarExpress extends spriteAnimado {
	int zIndexGeneral=6;
	enum estado {Activo,Activando,Desactivando,Desactivo};
	estado Status = estado.Desactivo;
	/**
	 * Names ending in a doubled digit hold the second line of a sentence that wraps; they are
	 * empty where a translation fits on one line.
	 */
	Texto Frase1,Frase2,Frase22,Frase3,Frase33,Frase4,Frase44,Frase5,Frase6,Frase7,Frase77,Frase8,Frase9;
	/**
	 * Set by the closing tap and never cleared in this class.
	 */
	public boolean sonido = false;
	
	public ComoJugarExpress(CreadorImagen Grafico,
			float pX,float pY,boolean hActivo,MainActivity _main) {
		super(Grafico, pX, pY, hActivo,_main);
		setZIndex(zIndexGeneral);
		registerTouchArea();
		Alineado(0.5f, 0.5f);
		
		String tFrase1="Mueve el m\u00F3vil para desplazarte.";
		String tFrase2="Las sombras ninjas te indican donde est\u00E1";
		String tFrase22="el enemigo.";
		String tFrase3="Desliza el dedo por el shuriken para";
		String tFrase33="lanzarlo.";
		String tFrase4="Mata ninjas. Negro 1 vida, Blanco 2 vidas,";
		String tFrase44="P\u00farpura 3 vidas.";
		String tFrase5="No mates a las Geishas o perder\u00E1s vida.";
		String tFrase6="Rompe jarrones para recuperar vida.";
		String tFrase7="Mata 10 ninjas. Pasar\u00E1s de fase y subiras";
		String tFrase77="nivel.";
		String tFrase8="Cada 10 fases obtendr\u00E1s un shuriken nuevo.";
 		String tFrase9="Por cada ninja que no mates perder\u00E1s vida.";
		// Galician is checked before English, so if both flags are set the Galician texts win;
		// with neither flag set, the Spanish defaults stay.
		if(main.Gal){
			tFrase1="Move o mobil para desprazarte.";
			tFrase2="As sombras ninjas indicanche onde est\u00E1";
			tFrase22="o inimigo.";
			tFrase3="Escorrega o dedo polo shuriken para lanzalo.";
			tFrase33="";
			tFrase4="Mata ninjas. Negro 1 vida, Branco 2 vidas,";
			tFrase44="P\u00farpura 3 vidas.";
			tFrase5="Non mate as Gueixas ou perder\u00E1 vida.";
			tFrase6="Rompe xarr\u00f3ns para recobrar vida.";
			tFrase7="Mata 10 ninjas. Pasar\u00E1s fase e subir\u00E1s nivel.";
			tFrase77="";
			tFrase8="Cada 10 fases obteras unha shuriken nova.";
 			tFrase9="Por cada ninja que non mates, perder\u00E1s vida.";
		}else if(main.Ing){
			tFrase1="Move the phone to scroll.";
			tFrase2="Shadows ninjas tell you where is the enemy.";
			tFrase22="";
			tFrase3="Slide your finger over to throw shuriken.";
			tFrase33="";
			tFrase4="Kill ninjas. Black 1 life, White 2 life,";
			tFrase44="Purple 3 lives.";
			tFrase5="Don't kill the Geishas or lose life.";
			tFrase6="Break pots to recover life.";
			tFrase7="kill 10 ninjas. Phase will spend it to go up";
			tFrase77="level.";
			tFrase8="Every 10 phases will get to a new shuriken.";
 			tFrase9="For every ninja that do not kill, lose a life.";
		}
		
		// Every line is left aligned at 18% of the panel width, taken from Frase1, with its
		// vertical centre at a fraction of the panel height. Continuation lines sit 0.03 of the
		// height below their first line, for example 0.200 and 0.230.
		Frase1 = new Texto(tFrase1, main.TextoComojugarExpress, (int)(getX()+(getWidth()*0.18f)), (int)(getY()+(getHeight()*0.115f)), hActivo, main);
		Frase1.Alineado(0f, 0.5f);
		// One above the panel's z index so the text draws over the background.
		Frase1.setZIndex(zIndexGeneral + 1);
		Frase1.setColor(0f, 0f, 0f, 1f);
		
		Frase2 = new Texto(tFrase2, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.200f)), hActivo, main);
		Frase2.Alineado(0f, 0.5f);
		Frase2.setZIndex(zIndexGeneral + 1);;
		Frase2.setColor(0f, 0f, 0f, 1f);
		
		Frase22 = new Texto(tFrase22, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.230f)), hActivo, main);
		Frase22.Alineado(0f, 0.5f);
		Frase22.setZIndex(zIndexGeneral + 1);
		Frase22.setColor(0f, 0f, 0f, 1f);
		
		Frase3 = new Texto(tFrase3, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.290f)), hActivo, main);
		Frase3.Alineado(0f, 0.5f);
		Frase3.setZIndex(zIndexGeneral + 1);
		Frase3.setColor(0f, 0f, 0f, 1f);

		Frase33 = new Texto(tFrase33, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.320f)), hActivo, main);
		Frase33.Alineado(0f, 0.5f);
		Frase33.setZIndex(zIndexGeneral + 1);
		Frase33.setColor(0f, 0f, 0f, 1f);
		
		Frase4 = new Texto(tFrase4, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.390f)), hActivo, main);
		Frase4.Alineado(0f, 0.5f);
		Frase4.setZIndex(zIndexGeneral + 1);
		Frase4.setColor(0f, 0f, 0f, 1f);
		
		Frase44 = new Texto(tFrase44, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.420f)), hActivo, main);
		Frase44.Alineado(0f, 0.5f);
		Frase44.setZIndex(zIndexGeneral + 1);
		Frase44.setColor(0f, 0f, 0f, 1f);
		
		Frase5 = new Texto(tFrase5, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.510f)), hActivo, main);
		Frase5.Alineado(0f, 0.5f);
		Frase5.setZIndex(zIndexGeneral + 1);
		Frase5.setColor(0f, 0f, 0f, 1f);
		
		Frase6 = new Texto(tFrase6, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.620f)), hActivo, main);
		Frase6.Alineado(0f, 0.5f);
		Frase6.setZIndex(zIndexGeneral + 1);
		Frase6.setColor(0f, 0f, 0f, 1f);

		Frase7 = new Texto(tFrase7, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.710f)), hActivo, main);
		Frase7.Alineado(0f, 0.5f);
		Frase7.setZIndex(zIndexGeneral + 1);
		Frase7.setColor(0f, 0f, 0f, 1f);

		Frase77 = new Texto(tFrase77, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.740f)), hActivo, main);
		Frase77.Alineado(0f, 0.5f);
		Frase77.setZIndex(zIndexGeneral + 1);
		Frase77.setColor(0f, 0f, 0f, 1f);
		
		Frase8 = new Texto(tFrase8, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.805f)), hActivo, main);
		Frase8.Alineado(0f, 0.5f);
		Frase8.setZIndex(zIndexGeneral + 1);
		Frase8.setColor(0f, 0f, 0f, 1f);
		
		Frase9 = new Texto(tFrase9, main.TextoComojugarExpress, Frase1.getX(), (int)(getY()+(getHeight()*0.880f)), hActivo, main);
		Frase9.Alineado(0f, 0.5f);
		Frase9.setZIndex(zIndexGeneral + 1);
		Frase9.setColor(0f, 0f, 0f, 1f);
		
		// Fija los Z_index
		main.mMainScene.sortChildren();
		
		// These calls go through the overrides below, so all thirteen lines start transparent and
		// hidden along with the panel.
		setAlpha(0);
		setVisible(false);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Only the two transitional states change anything; Activo and Desactivo leave alpha as it
		// is.
		switch (Status) {
		case Activando:
			// Starting from 0 it takes about 20 updates to reach 1. The else branch clamps any
			// float drift to exactly 1 before switching to Activo.
			if(getAlpha()<1){
				setAlpha(getAlpha()+0.05f);
			}else{
				setAlpha(1f);
				Status=estado.Activo;
			}
			break;
		case Desactivando:
			// Visibility is dropped only once alpha reaches 0, so the text stays drawn until the
			// fade ends.
			if(getAlpha()>0){
				setAlpha(getAlpha()-0.05f);
			}else{
				setAlpha(0);
				Status=estado.Desactivo;
				setVisible(false);
			}
			break;
		default:
			break;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean respuesta = false;
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				break;
			case TouchEvent.ACTION_UP:
				// Touches on the hidden panel are ignored. A tap during a fade-in still returns
				// true and sets sonido, but setDesactivando only acts from Activo.
				if(isVisible()){
					setDesactivando();
					respuesta = true;
					sonido = true;
				}
				break;
			default:
				break;
		}
		return respuesta;
	}
	
	@Override
	public void outMemory(){
		// Each line is released and nulled; the null checks in setVisible and setAlpha then let
		// those calls keep working on the panel alone.
		Frase1.outMemory(); Frase1=null;
		Frase2.outMemory(); Frase2=null;
		Frase22.outMemory(); Frase22=null;
		Frase3.outMemory(); Frase3=null;
		Frase33.outMemory(); Frase33=null;
		Frase4.outMemory(); Frase4=null;
		Frase44.outMemory(); Frase44=null;
		Frase5.outMemory(); Frase5=null;
		Frase6.outMemory(); Frase6=null;
		Frase7.outMemory(); Frase7=null;
		Frase77.outMemory(); Frase77=null;
		Frase8.outMemory(); Frase8=null;
		Frase9.outMemory(); Frase9=null;
		super.outMemory();
	}
	
	@Override
	public void setVisible(boolean pVisible) {
		// The null checks cover calls made before the constructor has created the lines and after
		// outMemory has cleared them.
		if(Frase1!=null){Frase1.setVisible(pVisible);};
		if(Frase2!=null){Frase2.setVisible(pVisible);};
		if(Frase22!=null){Frase22.setVisible(pVisible);};
		if(Frase3!=null){Frase3.setVisible(pVisible);};
		if(Frase33!=null){Frase33.setVisible(pVisible);};
		if(Frase4!=null){Frase4.setVisible(pVisible);};
		if(Frase44!=null){Frase44.setVisible(pVisible);};
		if(Frase5!=null){Frase5.setVisible(pVisible);};
		if(Frase6!=null){Frase6.setVisible(pVisible);};
		if(Frase7!=null){Frase7.setVisible(pVisible);};
		if(Frase77!=null){Frase77.setVisible(pVisible);};
		if(Frase8!=null){Frase8.setVisible(pVisible);};
		if(Frase9!=null){Frase9.setVisible(pVisible);};
		super.setVisible(pVisible);
	}
	
	@Override
	public void setAlpha(float pAlpha) {
		// Keeps every line at the same alpha as the panel; the fade in onManagedUpdate relies on
		// this.
		if(Frase1!=null){Frase1.setAlpha(pAlpha);};
		if(Frase2!=null){Frase2.setAlpha(pAlpha);};
		if(Frase22!=null){Frase22.setAlpha(pAlpha);};
		if(Frase3!=null){Frase3.setAlpha(pAlpha);};
		if(Frase33!=null){Frase33.setAlpha(pAlpha);};
		if(Frase4!=null){Frase4.setAlpha(pAlpha);};
		if(Frase44!=null){Frase44.setAlpha(pAlpha);};
		if(Frase5!=null){Frase5.setAlpha(pAlpha);};
		if(Frase6!=null){Frase6.setAlpha(pAlpha);};
		if(Frase7!=null){Frase7.setAlpha(pAlpha);};
		if(Frase77!=null){Frase77.setAlpha(pAlpha);};
		if(Frase8!=null){Frase8.setAlpha(pAlpha);};
		if(Frase9!=null){Frase9.setAlpha(pAlpha);};
		super.setAlpha(pAlpha);
	}

	public void setActivando(){
		// Ignored unless the panel is fully hidden, so a call during a fade-out does not restart
		// the fade-in. Visibility is turned on first so the fade is drawn.
		if(Status == estado.Desactivo){
			Status = estado.Activando;
			setVisible(true);
		}
	}
	public void setDesactivando(){
		if(Status == estado.Activo){
			Status = estado.Desactivando;
		}
	}
	
	public boolean isActivo() {
		// A panel that is still fading in counts as active.
		return (Status == estado.Activo || Status == estado.Activando);
	}
	public boolean isDesactivo() {
		return (Status == estado.Desactivo);
	}
	
}
