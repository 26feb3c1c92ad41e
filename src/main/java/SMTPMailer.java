/*
 * Builds one MIME message from the sender, recipients, subject and body and hands it to JavaMail's
 * Transport, which logs in with the sender address and the password. Any MessagingException is
 * printed and shown in an error dialog rather than thrown, so callers never learn that sending
 * failed.
 */
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

/**
 * Sends a plain-text mail through an SMTP server. JavaMail's other settings (mail.smtp.port, say)
 * come from the system properties.
 */
public class SMTPMailer
{
	public static void sendMessage(String smtpServer, String from, String to, String subject, String body, String password)
	{
		// The system properties become defaults behind this table, so they stay unchanged while
		// this call's host overrides any host they set.
		Properties props = new Properties(System.getProperties());
		props.put("mail.smtp.host", smtpServer);
		try
		{
			MimeMessage msg = new MimeMessage(Session.getInstance(props));
			msg.setFrom(new InternetAddress(from));
			// InternetAddress.parse takes a comma-separated list, so one string can name several
			// recipients.
			msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
			msg.setSubject(subject);
			msg.setText(body);
			msg.setSentDate(new Date());
			Transport.send(msg, from, password);
		}
		catch (MessagingException e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Error sending the mail: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
