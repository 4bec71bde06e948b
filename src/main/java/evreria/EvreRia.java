/*
 * A small Swing window holds two file paths for a comparison step. Each path can be chosen through
 * a file selector, typed by hand, copied to the system clipboard, or copied over into the other
 * field. openFileSelector stores the target text field in the shared textFieldFile and creates a
 * JFileSelector that gets this frame as its JFileSelectorInterface. selectedFilePaths then writes
 * the returned path into that stored field and disposes the selector. Opening a second selector
 * before the first answers repoints textFieldFile, so the later answer goes to the newer field.
 */
package evreria;

import fwgeneral.Clipboard;
import fwgeneral.swing.JFileSelector;
import fwgeneral.swing.JFileSelectorInterface;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class EvreRia extends JFrame implements JFileSelectorInterface
{
	private static final long serialVersionUID = 1L;

	private JPanel contentPane;
	private JTextField textFieldFile1;
	private JTextField textFieldFile2;
	/**
	 * Target field for the pending selection; written by openFileSelector and read by
	 * selectedFilePaths.
	 */
	private JTextField textFieldFile;
	/**
	 * Holds only the most recently created selector; selectedFilePaths hides and disposes
	 * whichever one this points to.
	 */
	JFileSelector fileSelector;
	int iFileNumber;

	@Override
	public void selectedFilePaths( String[] strFilePaths )
	{
		// A null array ends the whole JVM through System.exit, not just the selector.
		if ( strFilePaths == null )
			System.exit( 0 );

		// Only the first path is used; any further entries in the array are ignored.
		textFieldFile.setText( strFilePaths[ 0 ] );
		fileSelector.setVisible( false );
		fileSelector.dispose();
	}

	public EvreRia()
	{
		final String strVersion = "2025.05.18";
		setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		setBounds( 100, 100, 533, 179 );
		contentPane = new JPanel();
		contentPane.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );
		// With a null layout each component shows only because of its explicit setBounds call;
		// without one it would have zero size.
		contentPane.setLayout( null );
		setContentPane( contentPane );
		setTitle( "Differences Prep - Version: " + strVersion );
		JButton btnSetFile1Path = new JButton( "Set File 1 Path" );
		btnSetFile1Path.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				openFileSelector( textFieldFile1 );
			}
		} );
		btnSetFile1Path.setBounds( 18, 6, 124, 21 );
		contentPane.add( btnSetFile1Path );
		JButton btnCopyFile1Path = new JButton( "Copy File 1 Path" );
		btnCopyFile1Path.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				copyToClipboard( textFieldFile1 );
			}
		} );
		btnCopyFile1Path.setBounds( 157, 6, 124, 21 );
		contentPane.add( btnCopyFile1Path );
		textFieldFile1 = new JTextField();
		textFieldFile1.setBounds( 18, 37, 489, 19 );
		contentPane.add( textFieldFile1 );
		textFieldFile1.setColumns( 10 );
		JButton btnSetFile2Path = new JButton( "Set File 2 Path" );
		btnSetFile2Path.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				openFileSelector( textFieldFile2 );
			}
		} );
		btnSetFile2Path.setBounds( 18, 78, 124, 21 );
		contentPane.add( btnSetFile2Path );
		JButton btnCopyFile2Path = new JButton( "Copy File 2 Path" );
		btnCopyFile2Path.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				copyToClipboard( textFieldFile2 );
			}
		} );
		btnCopyFile2Path.setBounds( 157, 78, 124, 21 );
		contentPane.add( btnCopyFile2Path );
		textFieldFile2 = new JTextField();
		textFieldFile2.setColumns( 10 );
		textFieldFile2.setBounds( 18, 109, 489, 19 );
		contentPane.add( textFieldFile2 );
		JButton btnCopyFile1PathToFile2 = new JButton( "Copy File 1 Path to File 2" );
		btnCopyFile1PathToFile2.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				copyFile1PathToFile2();
			}
		} );
		btnCopyFile1PathToFile2.setBounds( 293, 6, 214, 21 );
		contentPane.add( btnCopyFile1PathToFile2 );
		JButton btnCopyFile2PathToFile1 = new JButton( "Copy File 2 Path to File 1" );
		btnCopyFile2PathToFile1.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				copyFile2PathToFile1();
			}
		} );
		btnCopyFile2PathToFile1.setBounds( 293, 78, 214, 21 );
		contentPane.add( btnCopyFile2PathToFile1 );

		// Called after setBounds so that getBounds already reports the 533x179 size that the
		// centring maths needs.
		positionFrame();
	}

	// Places the frame horizontally centred at the bottom of the screen
	private void positionFrame()
	{
		Rectangle rectframeBounds = getBounds();
		Dimension dimParentSize = Toolkit.getDefaultToolkit().getScreenSize();
		// On a 1920x1080 screen, iY = 1080 - 179 = 901, which puts the frame's bottom edge on the
		// screen's bottom edge.
		final int iY = dimParentSize.height - rectframeBounds.height;
		// Continuing the example, iX = 960 - 266 = 694; the integer division drops the half pixel
		// from 533 / 2.
		final int iX = (dimParentSize.width / 2) - (rectframeBounds.width / 2);
		Point framePoint = new Point( iX, iY );
		setLocation( framePoint );
	}

	private void openFileSelector( JTextField textFieldFile )
	{
		// Must be set before the selector is created, because its answer is written into whatever
		// field this holds.
		this.textFieldFile = textFieldFile;
		fileSelector = new JFileSelector( this, this, "O", null );
	}

	private void copyToClipboard( JTextField textFieldFile )
	{
		String text = textFieldFile.getText();
		Clipboard.copyText( this, text );
	}

	private void copyFile1PathToFile2()
	{
		// Overwrites file 2 unconditionally, so an empty file 1 field clears file 2.
		textFieldFile2.setText( textFieldFile1.getText() );
	}

	private void copyFile2PathToFile1()
	{
		textFieldFile1.setText( textFieldFile2.getText() );
	}

	public static void main( String[] args )
	{
		// The frame is built and shown on the event dispatch thread, where Swing expects
		// components to be created.
		EventQueue.invokeLater( new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					EvreRia frame = new EvreRia();
					frame.setVisible( true );
				}
				catch ( Exception e )
				{
					// If construction fails, the stack trace is printed and no window is shown.
					e.printStackTrace();
				}
			}
		} );
	}
}
