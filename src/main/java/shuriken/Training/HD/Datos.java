/*
 * Plain pair of a name and an integer value, defaulting to empty and zero.
 */
package shuriken.Training.HD;

public class Datos {
	String Nombre = "";
	int Valor = 0;
}
