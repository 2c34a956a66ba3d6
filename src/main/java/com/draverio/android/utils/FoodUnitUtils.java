/*
 * Scales a food serving between measurement units by turning both the source and the target
 * quantity into grams and dividing one by the other. The sizeBrowned value picks the
 * grams-per-unit factor inside each private converter. convert is the only public entry: one
 * switch converts the source unit and a second converts the target unit, and it returns target
 * grams over source grams. The "CAL" target skips the gram conversion and divides by
 * baseFoodCalories instead. The converters hold no state and differ only in their factor tables.
 */
package com.draverio.android.utils;

public class FoodUnitUtils
{
  // Converts both serving quantities to grams and returns the target-to-source ratio
  public static float convert (long sizeBrowned,
                               float quantity,
                               String servingUnitSource,
                               float baseFoodCalories,
                               float servingQuantityTarget,
                               String servingUnitTarget)
  {
    // A source unit that matches no case leaves source equal to quantity; a null unit string makes
    // the switch throw NullPointerException.
    float source = quantity;
  
    switch (servingUnitSource)
    {
      case "CUP":
        source = cupToGrams (sizeBrowned, quantity);
        break;
      
      case "CAN":
        source = canToGrams (sizeBrowned, quantity);
        break;
      
      case "SL":
        source = slToGrams (sizeBrowned, quantity);
        break;
      
      case "ML":
        source = mlToGrams (sizeBrowned, quantity);
        break;
      
      case "TSP":
        source = tspToGrams (sizeBrowned, quantity);
        break;
      
      case "TBSP":
        source = tbspToGrams (sizeBrowned, quantity);
        break;
      
      case "SERV":
        source = servToGrams (sizeBrowned, quantity);
        break;
      
      case "PC":
        source = pcToGrams (sizeBrowned, quantity);
        break;
    }
  
    // Worked example: source "CUP" with sizeBrowned 2 and quantity 1 gives 100 g; target "TBSP"
    // with sizeBrowned 2 and quantity 2 gives 14 g; the method then returns 14 / 100 = 0.14.
    switch (servingUnitTarget)
    {
      case "CUP":
        servingQuantityTarget = cupToGrams (sizeBrowned, servingQuantityTarget);
        break;
      
      case "CAN":
        servingQuantityTarget = canToGrams (sizeBrowned, servingQuantityTarget);
        break;
      
      case "SL":
        servingQuantityTarget = slToGrams (sizeBrowned, servingQuantityTarget);
        break;
      
      case "ML":
        servingQuantityTarget = mlToGrams (sizeBrowned, servingQuantityTarget);
        break;
      
      case "TSP":
        servingQuantityTarget = tspToGrams (sizeBrowned, servingQuantityTarget);
        break;
      
      case "TBSP":
        servingQuantityTarget = tbspToGrams (sizeBrowned, servingQuantityTarget);
        break;
      
      case "SERV":
        servingQuantityTarget = servToGrams (sizeBrowned, servingQuantityTarget);
        break;
      
      case "PC":
        servingQuantityTarget = pcToGrams (sizeBrowned, servingQuantityTarget);
        break;
      
      // This returns at once, so the source conversion above has no effect on the result: a target
      // of 200 with baseFoodCalories 400 returns 0.5.
      case "CAL":
        return calToQuantity (baseFoodCalories, servingQuantityTarget);
    }
    
    // This is float division, so a source of 0 yields Infinity or NaN rather than an exception; a
    // target unit that matches no case is divided as given.
    return servingQuantityTarget / source;
  }
  
  /**
   * Every branch applies 330 g per can, so the result does not vary with sizeBrowned: 2 cans give
   * 660.
   */
  private static float canToGrams (long sizeBrowned,
                                   float quantity)
  {
    if (sizeBrowned < 15)
    {
      quantity = 330 * quantity;
    }
    
    else if (sizeBrowned == 15)
    {
      quantity = 330 * quantity;
    }
    
    else
    {
      quantity = 330 * quantity;
    }
    
    return quantity;
  }
  
  /**
   * All three branches use 28 g per unit; 3 units give 84.
   */
  private static float slToGrams (long sizeBrowned,
                                  float quantity)
  {
    if (sizeBrowned < 11)
    {
      quantity = 28 * quantity;
    }
    
    else if (sizeBrowned == 11)
    {
      quantity = 28 * quantity;
    }
    
    else
    {
      quantity = 28 * quantity;
    }
    
    return quantity;
  }
  
  /**
   * Only sizeBrowned 12 changes the value, at 0.9 g per ml, so 500 gives 450; 7, 15 and every
   * other value return quantity unchanged.
   */
  private static float mlToGrams (long sizeBrowned,
                                  float quantity)
  {
    if (sizeBrowned == 7 || sizeBrowned == 15)
    {
      quantity = 1 * quantity;
    }
    
    else if (sizeBrowned == 12)
    {
      quantity = 0.9f * quantity;
    }
    
    return quantity;
  }
  
  /**
   * The per-piece weight is picked by exact sizeBrowned: 6 gives 60, 8 gives 65, 9 gives 80, 10
   * gives 100 and any other value gives 60 g; 3 pieces at 9 give 240.
   */
  private static float pcToGrams (long sizeBrowned,
                                  float quantity)
  {
    if (sizeBrowned == 6)
    {
      quantity = 60 * quantity;
    }
    
    else if (sizeBrowned == 8)
    {
      quantity = 65 * quantity;
    }
    
    else if (sizeBrowned == 9)
    {
      quantity = 80 * quantity;
    }
    
    else if (sizeBrowned == 10)
    {
      quantity = 100 * quantity;
    }
    
    else
    {
      quantity = 60 * quantity;
    }
    
    return quantity;
  }
  
  /**
   * Each branch uses 30 g per serving, so 1.5 servings give 45 whatever sizeBrowned is.
   */
  private static float servToGrams (long sizeBrowned,
                                    float quantity)
  {
    
    if (sizeBrowned < 13)
    {
      quantity = 30 * quantity;
    }
    
    else if (sizeBrowned == 13)
    {
      quantity = 30 * quantity;
    }
    
    else
    {
      quantity = 30 * quantity;
    }
    
    return quantity;
  }
  
  private static float cupToGrams (long sizeBrowned,
                                   float quantity)
  {
    
    // The value is cast to int before switching; values outside 1 to 6 and 12 to 14 take the 240 g
    // default, so 0.5 cup at sizeBrowned 7 gives 120.
    switch ((int) sizeBrowned)
    {
      case 1:
        quantity = 136 * quantity;
        break;
      
      case 2:
        quantity = 100 * quantity;
        break;
      
      case 3:
        quantity = 190 * quantity;
        break;
      
      case 4:
        quantity = 75 * quantity;
        break;
      
      case 5:
        quantity = 150 * quantity;
        break;
      
      case 6:
        quantity = 110 * quantity;
        break;
      
      case 12:
        quantity = 225 * quantity; // grams
        break;
      
      case 13:
        quantity = 140 * quantity; // grams
        break;
      
      case 14:
        quantity = 82 * quantity; // grams
        break;
      
      default:
        quantity = 240 * quantity; // grams
        break;
    }
    
    return quantity;
  }
  
  private static float tspToGrams (long sizeBrowned,
                                   float quantity)
  {
    
    // 12 uses 6.2 g per teaspoon and every other value uses 5.6 g; 2 teaspoons at 12 give 12.4.
    if (sizeBrowned == 12)
    {
      quantity = 6.2f * quantity;
    }
    
    else
    {
      quantity = 5.6f * quantity;
    }
    
    return quantity;
  }
  
  private static float tbspToGrams (long sizeBrowned,
                                    float quantity)
  {
    // Unlisted values fall to 14.3 g per tablespoon; at 3, 2 tablespoons give 22.6.
    switch ((int) sizeBrowned)
    {
      
      case 1:
        quantity = 8 * quantity;
        break;
      
      case 2:
        quantity = 7 * quantity;
        break;
      case 3:
        quantity = 11.3f * quantity;
        break;
      
      case 4:
        quantity = 10.5f * quantity;
        break;
      
      case 5:
        quantity = 14 * quantity;
        break;
      
      case 12:
        quantity = 13.2f * quantity;
        break;
      
      default:
        quantity = 14.3f * quantity;
        break;
    }
    
    return quantity;
  }
  
  private static float calToQuantity (float baseFoodCalories,
                                      float quantity)
  {
    // Returns target calories over calories per base unit; a baseFoodCalories of 0 yields Infinity
    // or NaN.
    return quantity / baseFoodCalories;
  }
}
