/*
 * Routes each toolbar hook of the abstract base to the matching file, print, clipboard or page
 * method of the inherited oberflaeche. It keeps no state of its own.
 */
package britenix;

import zenrito.gui.Panel_toolbar_abstract;

public class Panel_toolbar extends Panel_toolbar_abstract
	{

	private static final long serialVersionUID = 1L;

	@Override
	public void tb_datei_neu()
		{
		oberflaeche.datei_neu();
		}

	@Override
	public void tb_datei_lesen()
		{
		oberflaeche.datei_lesen();
		}

	@Override
	public void tb_datei_speichern()
		{
		oberflaeche.datei_speichern();
		}

	@Override
	public void tb_datei_speichern_unter()
		{
		oberflaeche.datei_speichern_unter();
		}

	@Override
	public void tb_drucken()
		{
		oberflaeche.drucken();
		}
	
	@Override
	public void tb_clipboard()
		{
		oberflaeche.clipboard();
		}

	/**
	 * The tb2_ page hooks are forwarded the same way as the tb_ ones.
	 */
	@Override
	public void tb2_seite_zurueck()
		{
		oberflaeche.seite_zurueck();
		}

	@Override
	public void tb2_seite_vor()
		{
		oberflaeche.seite_vor();
		}

	}
