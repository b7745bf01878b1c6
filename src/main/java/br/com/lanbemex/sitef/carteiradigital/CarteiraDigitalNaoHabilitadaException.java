/*
 * Declares an empty class with no members and no supertype but Object.
 */
package br.com.lanbemex.sitef.carteiradigital;

public class CarteiraDigitalNaoHabilitadaException {
}
