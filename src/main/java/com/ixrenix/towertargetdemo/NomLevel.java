/*
 * Holds one menu entry: its display label, its routing code, whether it can be chosen, two counts,
 * and the preceding entry whose label Home shows in its unlock message.
 */
package com.ixrenix.towertargetdemo;

public class NomLevel {
	String libelle, code;
	boolean selectable;
	int nbre, miniUnlock;
	
	NomLevel last = null; 

	public NomLevel (String libelle, String code, boolean selectable, int nbre, int miniUnlock, NomLevel last){
		this.libelle = libelle;
		this.code = code;
		this.selectable = selectable;
		this.nbre = nbre;
		this.miniUnlock = miniUnlock;
		
		this.last = last;
	}
	
}
