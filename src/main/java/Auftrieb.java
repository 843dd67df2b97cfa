/*
 * Simulates a spring scale holding a rectangular block that the mouse lowers into a pot of liquid,
 * and shows the draught, displaced volume, buoyant force, weight and measured force. init picks
 * the label language and sets up an offscreen image; start builds the input panel, computes a
 * first state and registers the listeners. Each text entry, range choice or mouse press or drag
 * ends in calculation, which derives spring length and draught from the hook height and writes the
 * result labels, followed by redraw. Physical values are SI units, drawn at 400 pixels per metre
 * measured upward from the pot floor at height-45.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

public class Auftrieb extends Applet {
   /**
    * True while the last computed measured force stayed within Fmax; paint shows a normal scale
    * when true and a fully stretched scale with a warning when false.
    */
   boolean on;
   int width,height;
   Graphics g1,g2;
   Image offscreen;
   Panel p;
   Label lh,lV,lFA,lG,lF;
   TextField tfA,tfH,tfRho,tfRho0;
   Choice chMB;
   Font fontH,fontC;
   final Color bgColor = Color.yellow;
   final Color pColor  = Color.green;
   /**
    * Pixel position of the scale's hook; yM is the last mouse y that calculation accepted, so
    * later recalculations reuse it.
    */
   int xM,yM;
   final double g = 9.81;
   /**
    * Block base area in m²; Ax is half its drawn width in pixels.
    */
   double A;
   int Ax;
   double H;
   int Hy;
   double rho;
   /**
    * G is the block weight in N, h the draught (immersed height) in m.
    */
   double G,h;
   /**
    * Acts as the liquid's cross-section in m²: immersing A*h of volume raises the level by A*h/B.
    */
   final double B = 0.04;
   /**
    * Liquid level in m with nothing immersed; 0.15*400 gives 60 pixels in pot.
    */
   final double t0 = 0.15;
   double t;
   double rho0,FA,F,Fmax;
   /**
    * l0 is the spring length at zero force and l1 the extra length at full range; 0.1875 m and 0.1
    * m equal the 75 and 40 pixels springscale draws between hook and block.
    */
   final double l0 = 0.1875;
   final double l1 = 0.1;
   /**
    * l is the current spring length and y the hook height above the pot floor, both in m.
    */
   double l,y;
   /**
    * Largest permitted mouse y in pixels, i.e. the lowest hook position, set by calcLimit.
    */
   int ymax;
   String lang;
   /**
    * Selected language table: index 0 is the decimal separator, 1 to 10 the panel labels in row
    * order, 11 the overload warning and 12 the credit line.
    */
   String[] text;
   String[] german= {",",
                     "Grundfläche des Quaders:",
                     "Höhe des Quaders:",
                     "Dichte des Quaders:",
                     "Dichte der Flüssigkeit:",
                     "Eintauchtiefe:",
                     "Verdrängtes Volumen:",
                     "Auftriebskraft:",
                     "Gewichtskraft:",
                     "Gemessene Kraft:",
                     "Messbereich:",
                     "Messbereich überschritten!",
                     "©  P. Muster 1998"};
   String[] english= {".",
                      "Base area of body:",
                      "Height of body:",
                      "Density of body:",
                      "Density of liquid:",
                      "Draught:",
                      "Replaced volume:",
                      "Buoyant force:",
                      "Weight of body:",
                      "Measured force:",
                      "Measuring range:",
                      "Maximum exceeded!",
                      "©  P. Muster 1998"};
   String[] portuguese= {".",
                         "Área da base do corpo:",
                         "Altura do corpo:",
                         "Densidade do corpo:",
                         "Densidade do líquido:",
                         "Corrente:",
                         "Volume reposto:",
                         "Força de Buoyant:",
                         "Peso do corpo:",
                         "Força medida:",
                         "Medindo o alcance:",
                         "Máximo ultrapassado!",
                         "©  P. Muster 1998, GRUPO EXEMPLO 2000"};
   String[] french= {",",
                     "Surface de base du corps:",
                     "Hauteur du corps:",
                     "Densité du corps:",
                     "Densité du liquide:",
                     "Hauteur immergée:",
                     "Volume déplacé:",
                     "Pousée d'Archimède:",
                     "Poids du corps:",
                     "Force mesurée:",
                     "Tension maximum:",
                     "Maximum atteint!",
                     "©  P. Muster 1998,  R. Exemple 1998"};
   String[] spanish= {".",
                      "Area Base Cuerpo:",
                      "Altura del Cuerpo:",
                      "Densidad del Cuerpo:",
                      "Densidad del Líquido:",
                      "Profundidad:",
                      "Volumen Desplazado:",
                      "Fuerza de Empuje:",
                      "Peso del Cuerpo:",
                      "Fuerza Medida:",
                      "Rango de Medida:",
                      "¡Máximo Excedido!",
                      "©  P. Muster 1998,  L. Ejemplo 1999"};
   String[] italian= {",",
                      "area di base del corpo:",
                      "altezza del corpo:",
                      "densità del corpo:",
                      "densità del fluido:",
                      "profondità:",
                      "volume spostato:",
                      "spinta:",
                      "peso del corpo:",
                      "forza al dinamometro:",
                      "fondoscala:",
                      "oltre il fondoscala!",
                      "©  P. Muster 1998,  M. Esempio 1998"};
   String[] danish= {",",
                     "Legemets tværsnitsareal:",
                     "Legemets højde:",
                     "Legemets densitet:",
                     "Væskens densitet:",
                     "Nedgangsdybde:",
                     "Fortængt volumen:",
                     "Opdrift:",
                     "Legemets tyngdekraft:",
                     "Målt kraft:",
                     "Måleområde:",
                     "Maksimum overskredet!",
                     "©  P. Muster 1998,  EKSEMPELGRUPPE 1999"};
   String[] dutch= {",",
                    "Grondoppervlak van het blok:",
                    "Hoogte van het blok:",
                    "Dichtheid van het blok:",
                    "Dichtheid van de vloeistof:",
                    "Indoopdiepte:",
                    "Verplaatst volume:",
                    "Opwaartse kracht:",
                    "Gewicht van het blok:",
                    "Gemeten kracht:",
                    "Meetbereik:",
                    "Maximum overschreden!",
                    "©  P. Muster 1998, J. Voorbeeld 2000"};
   String[] swedish= {",",
                      "Kroppens basarea:",
                      "Kroppens höjd:",
                      "Kroppens densitet:",
                      "Vätskans densitet:",
                      "Nedsänkt:",
                      "Undanträngd volym:",
                      "Lyftkraft:",
                      "Kroppens tyngd:",
                      "Uppmätt kraft:",
                      "Mätområde:",
                      "Maximum överskridet!",
                      "©  P. Muster 1998,  K. Exempel 2000"};

   public void init() {
      fontH=new Font("Helvetica",Font.BOLD,12);
               // to write labels and buttons
      fontC=new Font("Courier", Font.PLAIN,12);
               // to write calculated results, "Courier" guarantees
               // that all characters have the same width
      // German is the default for a missing or unknown language parameter.
      text=german;
      // Only these exact parameter values switch the language; any other value keeps the German
      // table.
      lang=getParameter("language");
      if (lang==null) lang="German";
      if (lang.equals("English")) text=english;
      else if (lang.equals("French")) text=french;
      else if (lang.equals("Spanish")) text=spanish;
      else if (lang.equals("Italian")) text=italian;
      else if (lang.equals("Danish")) text=danish;
      else if (lang.equals("Dutch")) text=dutch;
      else if (lang.equals("Swedish")) text=swedish;
      else if (lang.equals("Portuguese")) text=portuguese;
      setFont(fontH);
      width=getSize().width;
      height=getSize().height;
      // g1 draws on screen and g2 into the offscreen image; redraw paints into g2 and copies the
      // image, so the picture is replaced in one step. The image keeps the size read here.
      g1=getGraphics();
      offscreen=createImage(width,height);
      g2=offscreen.getGraphics();
      setLayout(new BorderLayout());
   }

   /**
    * Resets every model value on each start, so a restarted applet begins at 100 cm², 5 cm, 3.0
    * and 1.0 g/cm³ and a 20 N range; xM matches the pot centre x used in pot.
    */
   public void start() {
      on=true;
      xM=160;
      yM=50;
      A=0.01;
      Ax=20;
      H=0.05;
      Hy=20;
      rho=3000.0;
      rho0=1000.0;
      t=t0;
      Fmax=20;
      p=new Panel();
      p.setBackground(pColor);
      p.setLayout(new GridBagLayout());
      // Arguments after the font are grid column, row, column span and the top, left, bottom and
      // right insets.
      addComponent(new Label(text[1]),pColor,fontH,0,0,1,10,10,0,10);
      tfA=new TextField(5);
         // length of TextField 5 characters
      addComponent(tfA,Color.white,fontC,1,0,1,10,0,0,0);
      addComponent(new Label("cm²"),pColor,fontH,2,0,1,10,5,0,10);
      addComponent(new Label(text[2]),pColor,fontH,0,1,1,0,10,0,10);
      tfH=new TextField(5);
         // length of TextField 5 characters
      addComponent(tfH,Color.white,fontC,1,1,1,0,0,0,0);
      addComponent(new Label("cm"),pColor,fontH,2,1,1,0,5,0,10);
      addComponent(new Label(text[3]),pColor,fontH,0,2,1,0,10,0,10);
      tfRho=new TextField(5);
         // length of TextField 5 characters
      addComponent(tfRho,Color.white,fontC,1,2,1,0,0,0,0);
      addComponent(new Label("g/cm³"),pColor,fontH,2,2,1,0,5,0,10);
      addComponent(new Label(text[4]),pColor,fontH,0,3,1,0,10,0,10);
      tfRho0=new TextField(5);
         // length of TextField 5 characters
      addComponent(tfRho0,Color.white,fontC,1,3,1,0,0,0,0);
      addComponent(new Label("g/cm³"),pColor,fontH,2,3,1,0,5,0,10);
      addComponent(new Label(text[5]),pColor,fontH,0,4,1,0,10,0,10);
      lh=new Label();
      addComponent(lh,pColor,fontH,1,4,1,0,0,0,0);
      addComponent(new Label("cm"),pColor,fontH,2,4,1,0,5,0,10);
      addComponent(new Label(text[6]),pColor,fontH,0,5,1,0,10,0,10);
      lV=new Label();
      addComponent(lV,pColor,fontH,1,5,1,0,0,0,0);
      addComponent(new Label("cm³"),pColor,fontH,2,5,1,0,5,0,10);
      addComponent(new Label(text[7]),pColor,fontH,0,6,1,0,10,0,10);
      lFA=new Label();
      addComponent(lFA,pColor,fontH,1,6,1,0,0,0,0);
      addComponent(new Label("N"),pColor,fontH,2,6,1,0,5,0,10);
      addComponent(new Label(text[8]),pColor,fontH,0,7,1,0,10,0,10);
      lG=new Label();
      addComponent(lG,pColor,fontH,1,7,1,0,0,0,0);
      addComponent(new Label("N"),pColor,fontH,2,7,1,0,5,0,10);
      addComponent(new Label(text[9]),pColor,fontH,0,8,1,0,10,0,10);
      lF=new Label();
      addComponent(lF,pColor,fontH,1,8,1,0,0,0,0);
      addComponent(new Label("N"),pColor,fontH,2,8,1,0,5,0,10);
      addComponent(new Label(text[10]),pColor,fontH,0,9,1,0,10,0,10);
      chMB=new Choice();
      chMB.addItem("2000");
      chMB.addItem("1000");
      chMB.addItem(" 500");
      chMB.addItem(" 200");
      chMB.addItem(" 100");
      chMB.addItem("  50");
      chMB.addItem("  20");
      chMB.addItem("  10");
      chMB.addItem("   5");
      chMB.addItem("   2");
      chMB.addItem("   1");
      // Index 6 is the " 20" item, matching Fmax=20 set above; ChMBListener maps indices back to
      // the same values.
      chMB.select(6);
      chMB.addItemListener(new ChMBListener());
      addComponent(chMB,Color.white,fontC,1,9,1,0,0,0,0);
      addComponent(new Label("N"),pColor,fontH,2,9,1,0,5,0,10);
      // The credit line spans all three columns in the last row.
      addComponent(new Label(text[12]),pColor,fontH,0,10,3,10,10,10,10);
      // Fields show the SI values converted to the displayed units, e.g. 0.01 m² times 10000 gives
      // "100".
      tfA.setText(doubleToString(A*10000.0,0));
      tfH.setText(doubleToString(H*100.0,1));
      tfRho.setText(doubleToString(rho/1000.0,1));
      tfRho0.setText(doubleToString(rho0/1000.0,1));
      // calcLimit must run before calculation, because calculation clamps the mouse y to ymax.
      calcLimit();
      // Computes the first state at yM=50 so the result labels are filled before the panel is
      // added.
      calculation(yM);
      add("East",p);
      p.repaint();
      TFListener listener=new TFListener();
      tfA.addActionListener(listener);
      tfH.addActionListener(listener);
      tfRho.addActionListener(listener);
      tfRho0.addActionListener(listener);
      // The handlers get the applet explicitly, and stop removes them by their type.
      addMouseListener(new MHandler(this));
      addMouseMotionListener(new MMHandler(this));
   }

   /**
    * The components and mouse handlers are removed because start() rebuilds the panel and adds
    * the handlers each time it runs.
    */
   public void stop() {
      removeAll();
      for (MouseListener l : getMouseListeners())
         if (l instanceof MHandler) removeMouseListener(l);
      for (MouseMotionListener l : getMouseMotionListeners())
         if (l instanceof MMHandler) removeMouseMotionListener(l);
   }

   /**
    * Places c in the panel's GridBagLayout cell; with both weights 1.0 extra space is shared among
    * all cells, and HORIZONTAL fill stretches each component across its cell.
    */
   void addComponent(Component c,Color col,Font f,
                     int x,int y,int w,int t,int l,int b,int r) {
      GridBagConstraints gbc=new GridBagConstraints();
      gbc.gridx=x;
      gbc.gridy=y;
      gbc.gridwidth=w;
      gbc.gridheight=1;
      gbc.fill=GridBagConstraints.HORIZONTAL;
      gbc.anchor=GridBagConstraints.CENTER;
         // specifies where the component are assigned
         // if there is no space in the cell
      gbc.weightx=1.0;
      gbc.weighty=1.0;
      gbc.insets=new Insets(t,l,b,r);
      ((GridBagLayout)p.getLayout()).setConstraints(c,gbc);
      c.setFont(f);
      c.setBackground(col);
      p.add(c);
   }

   /**
    * Draws the vessel centred at x=160 with walls 100 pixels high, then the liquid at height
    * t*400; e.g. t0 gives (int)(60.5)=60 pixels above the inner floor at height-45.
    */
   void pot(Graphics g) {
      // drawing the pot
      int x=160;
      g.setColor(Color.blue);
      g.fillRect(x-45,height-45,90,5);
      g.fillRect(x-45,height-145,5,100);
      g.fillRect(x+40,height-145,5,100);
      // drawing the water
      int dh=(int)(t*400.0+0.5);
      g.setColor(Color.cyan);
      g.fillRect(x-40,height-45-dh,80,dh);
      g.setColor(Color.black);
      g.drawLine(x-40,height-45-dh,x+40,height-45-dh);
      g.fillRect(x-120,height-40,240,5);
      g.setColor(Color.orange);
      g.fillRect(x-100,height-35,200,35);
      g.setColor(Color.black);
      g.drawRect(x-100,height-35,200,35);
   }

   /**
    * Draws the scale with its top at (x,y); Ftemp is the force as a fraction of the range, so my
    * grows from 55 pixels at 0 to 95 at 1, and the block hangs 20 pixels below the spring end.
    */
   void springscale(Graphics g,int x,int y,double Ftemp) {
      int my=(int)(Ftemp*40.0+40.0+0.5)+15;
         // quantization of the deflection
      g.setColor(Color.black);
      g.drawOval(x-5,y-5,11,11);
      g.drawOval(x-4,y-4,9,9);
      // Draws one 4-pixel stripe per tenth of the range that is pulled out, alternating white and
      // red; for Ftemp=0.5 the loop runs i=5..9, five stripes starting at y+15+40.
      for (int i=(int)(10.0-Ftemp*10.0);i<10;i++) {
         int iy=(int)(y+15+(i+Ftemp*10.0)*4.0+0.5);
         g.setColor(i%2==0?Color.white:Color.red);
         g.fillRect(x-3,iy,6,4);
      }
      g.setColor(Color.black);
      g.drawRect(x-3,y+15,6,my-15);
      g.drawLine(x,y+my,x,y+my+3);
      g.drawArc(x-3,y+my+3,7,7,90,300);
      // Housing of the scale drawn over the upper part of the stretched stripes.
      g.fillRect(x-5,y+5,10,50);
      g.setColor(Color.black);
      g.drawLine(x,y+my+10,x,y+my+20);
      g.setColor(Color.magenta);
      g.fillRect(x-Ax,y+my+20,2*Ax,Hy);
      g.setColor(Color.black);
      g.drawRect(x-Ax,y+my+20,2*Ax,Hy);
   }

   /**
    * Converts the lowest hook height yM1 in metres to the mouse limit ymax in pixels. With the
    * start values (3000 over 1000 kg/m³, 20 N) the second branch gives 0.1625+0.1875+0.04905≈0.399
    * m, so ymax=height-45-160+20.
    */
   void calcLimit() {
      // calculating the interval for the Y-position
      double yM1;
      ymax=1000;
      // Lighter block: it floats with draught rho*H/rho0, so the hook stands at the raised level
      // (0.006/B is t0) plus the dry part H-temp plus the unloaded spring l0.
      if (rho<rho0) {
         double temp=rho*H/rho0;
         yM1=(0.006+A*temp)/B-temp+H+l0;
      } else {
         // Denser block: raised level for full immersion plus the spring length under the reduced
         // force G-FA.
         yM1=(0.006+A*H)/B+(l0+g*A*H*(rho-rho0)/Fmax*l1);
      }
      int yM2=height-45-(int)(yM1*400.0+0.5);
      // For a denser block the limit is moved 20 pixels further down.
      if (rho>=rho0) yM2+=20;
      if (yM2<ymax) ymax=yM2;
   }

   /**
    * Solves the spring and liquid state for a hook at mouse row y_Mouse, stores results in the
    * shared fields and updates the labels.
    */
   void calculation(int y_Mouse) {
      // calculating the forces and the draught
      double help1,help2;
      // Previous results kept so an overloaded move can be discarded below.
      double Fsave=F;
      double FAsave=FA;
      double hsave=h;
      double tsave=t;
      // The hook stays between row 5 and the limit from calcLimit.
      if (y_Mouse>ymax) y_Mouse=ymax;
      if (y_Mouse<5) y_Mouse=5;
      y=(height-45-y_Mouse)/400.0;        // reference lower frame of window
      G=rho*A*H*g;
      F=G;
      l=l0+F/Fmax*l1;
      FA=0.0;
      h=0.0;
      // Block bottom (y-l-H) lies above the undisturbed level t0, so no liquid is displaced and
      // the scale reads the full weight.
      if (l+H+t0<y) {
         // body hangs above the liquid
         t=t0;
      } else {
         // Two linear equations in l and h: A1*l+A2*h=B1 from level rise t=t0+A*h/B with
         // h=t-(y-l-H), and B2*l+C1*h=C2 from l=l0+(G-rho0*A*h*g)/Fmax*l1; both are solved by
         // Cramer's rule with determinant A1*C1-A2*B2.
         double A1=B;
         double A2=A-A1;
         double B1=B*(y-H-t0);
         double B2=Fmax;
         double C1=g*A*rho0*l1;
         double C2=l0*Fmax+rho*A*H*g*l1;
         help1=A1*C1-A2*B2;
         help2=B1*C1-C2*A2;
         l=help2/help1;                   // length of the spring
         help1=A1*C2-B2*B1;
         help2=A1*C1-A2*B2;
         h=help1/help2;                   // draught: height of displaced water
         if (h>H) h=H;                    // (maximally height of quader)
         FA=rho0*A*h*g;                   // buoyant force
         F=G-FA;
         t=y-l-H+h;
         // Once fully submerged the draught no longer grows, so spring length and level are
         // recomputed from the capped h.
         if (h==H) {                      // body completely submerged
            l=l0+F/Fmax*l1;
            t=t0+A*h/B;
         }
      }
      // At the lowest position a lighter block rests floating: buoyancy equals weight and the
      // scale carries nothing.
      if (rho<rho0 && y_Mouse==ymax) { // special case: floating body
         FA=G;                         // --> no measured force
         F=0.0;
      }
      // When the load exceeds the range only the first overload keeps the new values; on further
      // overloaded moves (on already false) the previous results are restored, so the display
      // stays at that first overload.
      if (F<=Fmax) {
         yM=y_Mouse;
         on=true;
      } else {                          // measurements not possible due to
         if (!on) {                     // too great measured forces
            F=Fsave;
            FA=FAsave;
            h=hsave;
            t=tsave;
         }
         on=false;
      }
      // Labels show cm, cm³ (A*h*1E6) and N with the language's decimal separator.
      lh.setText(doubleToString(h*100.0,1));
      lV.setText(doubleToString(A*h*1E6,0));
      lG.setText(doubleToString(G,2));
      lFA.setText(doubleToString(FA,2));
      lF.setText(doubleToString(F,2));
   }

   /**
    * Draws the full scene on g; redraw passes the offscreen graphics.
    */
   public void paint(Graphics g) {
      g.setFont(fontH);
      g.setColor(bgColor);
      g.fillRect(0,0,width,height);
      pot(g);
      if (on) springscale(g,xM,yM,F/Fmax);
      else {
         springscale(g,xM,yM,1.0);
         g.setColor(Color.red);
         g.drawString(text[11],20,20);
      }
   }

   /**
    * Rounds half up and builds digits by integer division; e.g. d=3.14159, li=2: n=100, m=314,
    * giving "3", the separator, then "1" and "4".
    */
   String doubleToString(double d,int li) {
   // conversion of a double variable d into a string
   // with li digits after the comma
      int n=1;
      for (int k=0;k<li;k++) n*=10;
      int m=(int)(d*n+0.5);
      String help=""+m/n;
      if (li>0) help+=text[0];
      m%=n;
      for (int k=0;k<li;k++) {
         n/=10;
         help+=""+m/n;
         m%=n;
      }
      return help;
   }

   /**
    * Commas become points so both separators parse; text that still fails to parse yields 0.0,
    * which inputTF then raises to its minimum.
    */
   double stringToDouble(String s) {
      // conversion of a string s into a double variable
      // admitted formats: XXX XXX.XXX .XXX XXX,XXX ,XXX
      StringBuffer buffer=new StringBuffer(s);
      for (int i=0;i<buffer.length();i++)
         if (buffer.charAt(i)==',') buffer.setCharAt(i,'.');
      double d;
      try {
         d=Double.valueOf(buffer.toString()).doubleValue();
      } catch (NumberFormatException e) {
         d=0.0;
      }
      return d;
   }

   /**
    * Called after every change instead of repaint, so the drawing follows the new state at once.
    */
   void redraw() {
      paint(g2);
      g1.drawImage(offscreen,0,0,this);
   }

   /**
    * The order matters: new limits first, then the state at the last accepted hook position, then
    * the picture.
    */
   void actionEnd() {
      calcLimit();
         // critical values for the Y-position must be considered
      calculation(yM);
         // mass and measured force must be recalculated after the
         // parameters have been changed
      redraw();
   }

   /**
    * Reads a field, clamps it to [dmin,dmax] and writes the normalized value back, so the field
    * always shows what is used; e.g. "500" for area becomes 360.
    */
   double inputTF(TextField tf,double dmin,double dmax,int li) {
      double d=stringToDouble(tf.getText());
      if (d<dmin) d=dmin;
      if (d>dmax) d=dmax;
      tf.setText(doubleToString(d,li));
      return d;
   }

   //***** Class ChMBListener *****
   class ChMBListener implements ItemListener {
      /**
       * Maps the selected item index to the range in N; the order must match the items added in
       * start.
       */
      public void itemStateChanged(ItemEvent e) {
         switch (chMB.getSelectedIndex()) {
            case  0: Fmax=2000.0; break;
            case  1: Fmax=1000.0; break;
            case  2: Fmax=500.0; break;
            case  3: Fmax=200.0; break;
            case  4: Fmax=100.0; break;
            case  5: Fmax=50.0; break;
            case  6: Fmax=20.0; break;
            case  7: Fmax=10.0; break;
            case  8: Fmax=5.0; break;
            case  9: Fmax=2.0; break;
            case 10: Fmax=1.0;
         }
         actionEnd();
      }
   }

   //***** Class TFListener *****
   class TFListener implements ActionListener {
      /**
       * Reads all four fields on Enter in any of them and converts to SI: cm² divided by 10000, cm
       * by 100, g/cm³ times 1000.
       */
      public void actionPerformed(ActionEvent e) {
         A=inputTF(tfA,40.0,360.0,0)/10000.0;
         // Half side in pixels: sqrt(A) m times 400 pixels per metre halved; e.g. A=0.01 gives
         // 0.1*200=20.
         Ax=(int)(Math.sqrt(A)*200.0+0.5);   // in order to display the quader with
                                             // correct width 2Ax
         H=inputTF(tfH,1.0,10.0,1)/100.0;
         Hy=(int)(H*400.0+0.5);
         rho=inputTF(tfRho,0.1,50.0,1)*1000.0;
         rho0=inputTF(tfRho0,0.1,50.0,1)*1000.0;
         actionEnd();
      }
   }

   //***** Class MHandler *****
   static class MHandler extends MouseAdapter {
      /**
       * Applet whose model and drawing the handler drives.
       */
      private final Auftrieb outer;
      MHandler(Auftrieb outer) {
         this.outer=outer;
      }

      public void mousePressed(MouseEvent evt) {
         // Clicks right of x=320 fall on the panel side and are ignored.
         if (evt.getX()>320) return;
            // mouse outside the drawing field of the pot
         outer.calculation(evt.getY());
         outer.redraw();
      }
   }

   //***** Class MMHandler *****
   static class MMHandler extends MouseMotionAdapter {
      /**
       * Applet whose model and drawing the handler drives.
       */
      private final Auftrieb outer;
      MMHandler(Auftrieb outer) {
         this.outer=outer;
      }

      public void mouseDragged(MouseEvent evt) {
         // Drags right of x=320 are ignored; each other drag step recomputes the state and
         // redraws, so the block follows the mouse.
         if (evt.getX()>320) return;
            // mouse outside the drawing field of the pot
         outer.calculation(evt.getY());
         outer.redraw();
      }
   }

}
