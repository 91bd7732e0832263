/*
 * A named place with address, double coordinates and an isseclt flag that starts false.
 */
package com.belrozo.YueZhu.Bean;

public class Addbean {
   public String name;
   public String address;
   public double latitude;
   public double longitude;
   public boolean isseclt = false;
}
