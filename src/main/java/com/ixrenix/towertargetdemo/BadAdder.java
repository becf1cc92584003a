/*
 * Turns the Carte grid into game objects in one pass. Each row of objets is one screen column and
 * each cell is a tile stacked downward, and the cell value picks the kind of object added to
 * g.bads. A Target closes the level, and the turned flag makes later calls add nothing.
 */
package com.ixrenix.towertargetdemo;

public class BadAdder {
	private Game g;
	private Carte carte;
	private boolean turned = false;
	private int mini;

	public BadAdder(Game g, Carte carte) {
		this.g = g;
		this.carte = carte;
		
		// mini is copied once here. The loop spaces columns with carte.mini but sizes and stacks
		// cells with this copy.
		mini = carte.mini;
	}

	public void doYourJob() {
		if (!turned) {
			int diff=0;
			for (int pos = 0; pos<carte.objets.length; pos++) {
				// diff grows before any cell is placed, so column pos sits at
				// getPosDebutBad()+(pos+1)*mini. With mini 20, column 0 is 20 pixels past the
				// start and column 3 is 80 pixels past it.
				diff+= carte.mini;
				for (int i = 0; i<carte.objets[pos].length; i++) {
					int ajout=0;
					// The last two cells of each column get 100 and 200 added to their image
					// number. This selects the variants that Carte.createRocUnderSea stores at
					// nbre+100 and nbre+200. In a 16-cell column these are cells 14 and 15.
					if (i==carte.objets[pos].length-2) {
						ajout=100;
					} else if (i==carte.objets[pos].length-1) {
						ajout=200;
					}
					// Values with no case add nothing. The y position is mini*i, so with mini 20,
					// cell 5 starts at y 100.
					switch (carte.objets[pos][i]) {
		        		case 25: 
		        			g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.STALAGMITE));
		        			break;
		        		case 26: 
		        			g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.STALAGTITE));
		        			break;
		        		case 0: 
		        		case 1: 
		        		case 2: 
		        		case 3: 
		        			g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_NORMAL));
		        			break;
		        		case 5:
		        			g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_DEMI_1));
		        			break;
		        		case 6:
		        			g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_DEMI_2));
		    				break;
		        		case 7:
		        			g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_DEMI_3));
		    				break;
		        		case 8:
		        			g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_DEMI_4));
		    				break;
		    			case 4: 
		    				// Essence always gets image number 4 with no +100 or +200 offset, even
		    				// in the last two cells.
		    				g.bads.add(new Essence(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,4));
		    				break;
		    			case 9: 
		    			case 23: 
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.TRONC_BASE));
		    				break;
		    			case 10: 
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.TRONC));
		    				break;
		    			case 11: 
		    			case 24: 
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.TRONC_HAUT));
		    				break;
		    			case 12:
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.PIC_LEFT));
		    				break;
		    			case 13:
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.PIC_TOP));
		    				break;
		    			case 14:
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.PIC_RIGHT));
		    				break;
		    			case 15:
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.PIC_BOTTOM));
		    				break;
		    			case 16: 
		    				g.bads.add(new Pique(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Pique.PIQUE_TOP));
		    				break;
		    			case 17: 
		    				g.bads.add(new Pique(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Pique.PIQUE_BOTTOM));
		    				break;
		    			case 18:
		    				g.bads.add(new RocherDown(g, carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout));
		    				break;
		    			case 27:
		    				g.bads.add(new Bombe(g, carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout));
		    				break;
		    			case 52:
		    				// Star takes no image number.
		    				g.bads.add(new Star(g, carte, g.dsp.getPosDebutBad()+diff,mini*i,mini));
		    				break;
		    			case 19:
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_PENTE_1));
		    				break;
		    			case 20:
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_PENTE_2));
		    				break;
		    			case 21:
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_PENTE_3));
		    				break;
		    			case 22:
		    				g.bads.add(new Rocher(g,carte, g.dsp.getPosDebutBad()+diff,mini*i,mini,carte.objets[pos][i]+ajout, Rocher.ROCHER_PENTE_4));
		    				break;
		        	}
				}
			}
			// After the loop diff equals rows*mini, so the Target shares the last column's x. With
			// 10 rows and mini 20, that is getPosDebutBad()+200.
			g.bads.add(new Target(g,carte, g.dsp.getPosDebutBad()+diff));
			turned = true;
		}
	}
}
