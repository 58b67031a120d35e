/*
 * Shows the wait cursor on a component from construction until restore puts back the cursor saved
 * then; a null component makes both do nothing.
 */
package com.brirolor.awt;

import java.awt.Component;
import java.awt.Cursor;

public class EFWaitCursor 
{
    private Component         m_comp;
    private Cursor            m_oldCursor;
    
    public EFWaitCursor(Component comp)
    {
    	m_comp = comp;
    	if( m_comp != null ) 
    	{
    		m_oldCursor = m_comp.getCursor();
    		m_comp.setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    	}
    }
    
    public void restore()
    {
    	if( m_comp != null )
    	{
    		m_comp.setCursor( m_oldCursor );
    	}
    }
    
}
