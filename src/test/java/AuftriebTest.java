/*
 * Drives an Auftrieb applet through a hand-made stub and synthetic AWT events, then checks its
 * labels, text fields and the fields yM, on and Fmax. Each test calls start, then feeds presses,
 * drags, entered text or choice selections through dispatch, so every handler runs on the event
 * dispatch thread. The frame field is shared between start and dispose; the first test disposes
 * between its starts, and @After disposes whatever frame remains.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import org.junit.After;
import org.junit.Test;

/**
 * Plays the host's part: the applet shows in a frame, 660x400, and gets init(), start() and
 * validate() on the event dispatch thread; events go in through dispatchEvent.
 */
public class AuftriebTest {
   Frame frame;

   Auftrieb start(String language) throws Exception {
      Auftrieb a=new Auftrieb();
      // The stub answers only the "language" parameter; every other parameter, the document base,
      // the code base and the context are null.
      a.setStub(new AppletStub() {
         public boolean isActive() { return true; }
         public URL getDocumentBase() { return null; }
         public URL getCodeBase() { return null; }
         public String getParameter(String name) {
            return name.equals("language")?language:null;
         }
         public AppletContext getAppletContext() { return null; }
         public void appletResize(int width,int height) {}
      });
      EventQueue.invokeAndWait(() -> {
         frame=new Frame();
         // With no layout manager the applet keeps exactly the bounds set below, and the mouse
         // coordinates used by the tests are relative to them.
         frame.setLayout(null);
         frame.add(a);
         a.setBounds(0,0,660,400);
         frame.setSize(700,450);
         frame.setVisible(true);
      });
      EventQueue.invokeAndWait(() -> {
         a.init();
         a.start();
         a.validate();
      });
      return a;
   }

   @After
   public void dispose() throws Exception {
      if (frame!=null) EventQueue.invokeAndWait(frame::dispose);
   }

   void dispatch(Component c,AWTEvent e) throws Exception {
      EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
   }

   void mouse(Auftrieb a,int id,int x,int y) throws Exception {
      // The coordinates are in the applet's space, with one click of button 1 and no popup
      // trigger.
      dispatch(a,new MouseEvent(a,id,0,0,x,y,1,false,MouseEvent.BUTTON1));
   }

   void enter(TextField tf,String s) throws Exception {
      // setText alone fires nothing, so an ActionEvent mimics pressing Enter in the field.
      tf.setText(s);
      dispatch(tf,new ActionEvent(tf,ActionEvent.ACTION_PERFORMED,s));
   }

   String firstLabel(Auftrieb a) {
      // Assumes the first component of panel p is a Label holding the first caption.
      return ((Label)a.p.getComponent(0)).getText();
   }

   @Test
   public void startsInChosenLanguageWithInitialValues() throws Exception {
      Auftrieb a=start("English");
      assertEquals("Base area of body:",firstLabel(a));
      assertEquals("14.72",a.lG.getText());
      assertEquals("14.72",a.lF.getText());
      assertEquals("0.0",a.lh.getText());
      assertEquals("5.0",a.tfH.getText());
      dispose();
      // A missing parameter and an unknown language both fall back to German captions and comma
      // decimals.
      for (String language : new String[] {null,"Klingon"}) {
         a=start(language);
         assertEquals("Grundfläche des Quaders:",firstLabel(a));
         assertEquals("14,72",a.lF.getText());
         dispose();
      }
   }

   @Test
   public void mouseLowersAndRaisesTheBody() throws Exception {
      Auftrieb a=start("English");
      // A press at x 400 leaves the depth at 0.0, while a press at the same height at x 100 moves
      // the body.
      mouse(a,MouseEvent.MOUSE_PRESSED,400,215);
      assertEquals("0.0",a.lh.getText());
      mouse(a,MouseEvent.MOUSE_PRESSED,100,215);
      assertEquals("5.0",a.lh.getText());
      assertEquals("500",a.lV.getText());
      assertEquals("4.91",a.lFA.getText());
      assertEquals("14.72",a.lG.getText());
      // At depth 5.0 the reading is weight minus buoyancy: 14.72 - 4.91 = 9.81.
      assertEquals("9.81",a.lF.getText());
      assertEquals(215,a.yM);
      mouse(a,MouseEvent.MOUSE_DRAGGED,100,50);
      assertEquals("0.0",a.lh.getText());
      assertEquals("14.72",a.lF.getText());
   }

   @Test
   public void lighterBodyFloats() throws Exception {
      Auftrieb a=start("English");
      // A comma decimal is accepted and rewritten in English form.
      enter(a.tfRho,"0,5");
      assertEquals("0.5",a.tfRho.getText());
      // y 399 lies past ymax and is cut back to it; at density 0.5 buoyancy equals weight (2.45),
      // so the reading is 0.00.
      mouse(a,MouseEvent.MOUSE_PRESSED,100,399);
      assertEquals(a.ymax,a.yM);
      assertEquals("0.00",a.lF.getText());
      assertEquals("2.45",a.lFA.getText());
      assertEquals("2.45",a.lG.getText());
   }

   @Test
   public void fieldsAreClampedAndRewritten() throws Exception {
      Auftrieb a=start("German");
      a.tfA.setText("999");
      a.tfRho0.setText("0");
      // Entering tfH also rereads tfA and tfRho0, which were changed without events: 999 is cut to
      // 360, the empty height becomes 1,0 and a zero density becomes 0,1.
      enter(a.tfH,"");
      assertEquals("360",a.tfA.getText());
      assertEquals("1,0",a.tfH.getText());
      assertEquals("0,1",a.tfRho0.getText());
      assertEquals(38,a.Ax);
      assertEquals(4,a.Hy);
      assertEquals("10,59",a.lG.getText());
   }

   @Test
   public void measuringRangeRescalesAndOverloads() throws Exception {
      Auftrieb a=start("English");
      // Index 10 gives a 1.0 range, below the 14.72 weight, so on turns false; index 6 restores
      // the reading and index 7 overloads again.
      select(a,10);
      assertEquals(1.0,a.Fmax,0.0);
      assertFalse(a.on);
      select(a,6);
      assertTrue(a.on);
      assertEquals("14.72",a.lF.getText());
      select(a,7);
      assertFalse(a.on);
      // a further overloaded move keeps the reading of the first overload
      mouse(a,MouseEvent.MOUSE_PRESSED,100,150);
      assertFalse(a.on);
      assertEquals("14.72",a.lF.getText());
      assertEquals("0.0",a.lh.getText());
      assertEquals(50,a.yM);
   }

   void select(Auftrieb a,int index) throws Exception {
      // select fires no ItemEvent, so one is dispatched by hand.
      a.chMB.select(index);
      dispatch(a.chMB,new ItemEvent(a.chMB,ItemEvent.ITEM_STATE_CHANGED,
                                    a.chMB.getItem(index),ItemEvent.SELECTED));
   }
}
