/*
 * Asks for a password twice in a modal Swing dialog. showPasswordDialog lays out two labelled
 * fields and an OK button, then blocks in setVisible until the dialog is disposed.
 * actionPerformed, registered on OK, copies both fields and disposes the dialog only when they are
 * equal, so a normal return gives the confirmed password.
 */
package com.cisco.packaging;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class PasswordDialog
  implements ActionListener
{

  JPasswordField passwordField;
  JPasswordField confirmPasswordField;
  JFrame frame;
  String password;
  String password2;
  String prompt;
  String prompt2;
  JDialog dialog;

// -------------------------------------------------------------------------
  public PasswordDialog(JFrame frame, String prompt, String prompt2)
  {
    // The modal flag is true, so setVisible(true) in showPasswordDialog does not return until the
    // dialog is closed or disposed.
    this.dialog = new JDialog(frame,true);
    this.prompt = prompt;
    this.prompt2 = prompt2;
    this.frame = frame;
    // Starting values, returned unchanged if the window is closed before OK is ever pressed.
    password = "";
    password2 = "";
  }

// -------------------------------------------------------------------------
  public String showPasswordDialog()
  {
        JLabel label1 = new JLabel(prompt);
        this.passwordField = new JPasswordField(10);
        label1.setLabelFor(this.passwordField);

        JLabel label2 = new JLabel(prompt2);
        this.confirmPasswordField = new JPasswordField(10);
        label2.setLabelFor(this.confirmPasswordField);

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
        JPanel panel = new JPanel(gridbag);

    c.insets.top=3;
    c.insets.bottom=3;
    c.anchor=GridBagConstraints.EAST;
    // One constraints object is reused for every component; setConstraints stores a copy, so later
    // changes to gridy or anchor do not move components already placed, and the default relative
    // gridx puts each label beside its field.
    c.gridy = 0;
        gridbag.setConstraints(label1,c);
        panel.add(label1);
        gridbag.setConstraints(this.passwordField,c);
        panel.add(this.passwordField);

    c.gridy=1;
        gridbag.setConstraints(label2, c);
        panel.add(label2);
        gridbag.setConstraints(this.confirmPasswordField, c);
        panel.add(this.confirmPasswordField);
    c.gridy=2;
    // REMAINDER with CENTER makes the OK button fill the rest of row 2, with the button centred.
    c.gridwidth=GridBagConstraints.REMAINDER;
    c.anchor=GridBagConstraints.CENTER;
        JButton okButton = new JButton("OK");
        okButton.setActionCommand("OK");
        okButton.addActionListener(this);
        gridbag.setConstraints(okButton, c);
        panel.add(okButton);



    this.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    //Add contents to the window.
    this.dialog.getContentPane().add(panel);

    // pack must come before the centring step, because getWidth and getHeight give the packed size
    // only afterwards.
    this.dialog.pack();
    this.dialog.setTitle("Enter Information");

    // center the dialog on the screen
    int x, y;
    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

    // For example, a 1280x1024 screen and a 300x120 dialog give x = 490 and y = 452.
    x = (screenDim.width - this.dialog.getWidth()) / 2;
    y = (screenDim.height - this.dialog.getHeight()) / 2;

    this.dialog.setLocation(x,y);

    //Display the window.
        this.dialog.setVisible(true);

        return password;

  }
// -------------------------------------------------------------------------
  public void actionPerformed(ActionEvent e)
  {

        if (e.getActionCommand().equals("OK"))
        {
          // Does the confirmPasswordField match the passwordField?
          this.password = new String(this.passwordField.getPassword());
          this.password2 = new String(this.confirmPasswordField.getPassword());

          // On a mismatch the dialog stays open, a modal warning appears over it, and both fields
          // are emptied for re-entry.
          if (this.password2.equals(this.password))
          {
            // passwords match - good!
           this.dialog.dispose();
         }
         else
         {
           // warning --non-matching passwords
       JOptionPane.showMessageDialog(this.dialog,
                             "Passwords do not match",
                             "Warning",
                             JOptionPane.WARNING_MESSAGE);
           // now clear the fields so the user can reenter
           // the passwords
       this.passwordField.setText("");
       this.confirmPasswordField.setText("");
       this.password = "";
       this.password2 = "";
         }

    }
  }
}
