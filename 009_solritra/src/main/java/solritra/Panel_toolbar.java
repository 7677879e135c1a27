/*
 * Forwards each toolbar callback of the inherited toolbar unchanged to the matching method of
 * oberflaeche, adding no logic or state of its own.
 */
package solritra;

import zenrito.gui.Panel_toolbar_abstract;

public class Panel_toolbar extends Panel_toolbar_abstract
{
	private static final long serialVersionUID = 1L;

	public void tb_datei_neu()
	{  oberflaeche.datei_neu(); }
	   
	public void tb_datei_lesen()
	{  oberflaeche.datei_lesen(); }

	public void tb_datei_speichern()
	{  oberflaeche.datei_speichern(); }

	public void tb_datei_speichern_unter()
	{  oberflaeche.datei_speichern_unter(); }

	public void tb_drucken()
	{  oberflaeche.drucken(); }

	public void tb_clipboard()
	{  oberflaeche.clipboard(); }
	
	public void tb2_seite_zurueck()
	{  oberflaeche.seite_zurueck(); }
	
	public void tb2_seite_vor()
	{  oberflaeche.seite_vor(); }
}
