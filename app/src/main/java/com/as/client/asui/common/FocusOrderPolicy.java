/*
 * Provides an AWT focus traversal policy whose order is an explicit list of components, not their
 * positions on screen. The list is either copied once from a Vector passed to the constructor, or
 * filled by a build method that looks up fixed names in a Hashtable of registered components. For
 * several forms, the build method picks its chain from a mode read through ClientDataCache
 * settings. Traversal finds the current component at its first position in the list and steps to
 * the nearest enabled neighbour, so a component listed twice sends focus back into an earlier run
 * of fields. With the map constructor, a build method must run before any traversal call, and each
 * later build empties and refills the same list.
 */
package com.as.client.asui.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Focus traversal over an explicit component order. The build methods fill the
 * order from the components registered by name, skipping names that are absent.
 */
public final class FocusOrderPolicy
  extends FocusTraversalPolicy
{
  /**
   * The current traversal order. A component may appear more than once. Lookups use indexOf, so
   * every repeat resolves to its first position. With the map constructor this stays null until a
   * build method runs.
   */
  Vector<Component> components;
  /**
   * Components by name, read on every build. The map is held by reference, so names the caller
   * adds to the same Hashtable later are picked up at the next build. Keys match exactly, case
   * included, so "BtnAdd" and "btnAdd" are different keys.
   */
  Hashtable<String, Component> namedComponents;
  
  /**
   * Fixed order given by the caller. The element references are copied into a new Vector, so later
   * changes to componentOrder do not alter traversal. A null componentOrder throws
   * NullPointerException at size(). namedComponents stays null here, so a build method that looks
   * up a name throws NullPointerException on an instance made this way.
   */
  public FocusOrderPolicy(Vector<Component> componentOrder)
  {
    // The new Vector's capacity is the given list's length, so the addAll below fills it without
    // growing. From then on the policy owns this list, and any build method clears and refills it
    // in place.
    this.components = new Vector(componentOrder.size());
    // addAll appends in the iteration order of componentOrder, so the caller's first element
    // becomes the default and first component. Duplicate elements are copied as they are and
    // behave as repeats during traversal.
    this.components.addAll(componentOrder);
  }
  
  /**
   * Order built from names. Until one of the build methods runs, components is null and every
   * traversal method throws NullPointerException.
   */
  public FocusOrderPolicy(Hashtable<String, Component> componentsByName)
  {
    // Only the reference is kept. A null map is accepted here and fails only at the first name
    // lookup a build method makes.
    this.namedComponents = componentsByName;
  }
  
  /**
   * Walks forward from component to the next enabled entry. Only isEnabled is checked, not
   * visibility or focusability. The container argument is never read, so the same order applies
   * wherever the policy is installed. The walk wraps from the last entry to entry 0 only on its
   * first step. It returns null, meaning no suitable component, when it reaches a disabled last
   * entry.
   */
  @Override
  public final Component getComponentAfter(Container container, Component component)
  {
    // Counts the disabled candidates passed in this call and starts at zero on every call. The
    // check below compares it with the list size, so a 27-entry list examines at most 27
    // candidates before returning null.
    int steps = 0;
    // Each pass examines one candidate. The loop ends only through one of the three returns below.
    for (;;)
    {
      // indexOf gives the first occurrence, so a repeated component always continues from its
      // first position. Example with the order txtFDt, CombBook, CombAc, CombItm, txtFQty, btnAdd,
      // CombItm (7 entries): from btnAdd, index 5 gives 6, which is CombItm. From that CombItm,
      // indexOf is 3, giving 4, which is txtFQty. An unknown component has index -1, and (-1 + 1)
      // % 7 = 0 starts at the first entry. From a unique last entry, (6 + 1) % 7 = 0 also wraps to
      // the first entry. An empty list throws ArithmeticException here because the remainder is
      // taken by zero.
      int i = (this.components.indexOf(component) + 1) % this.components.size();
      // For a non-empty list the remainder keeps i between 0 and size minus 1, so get stays in
      // range even when indexOf returns -1.
      Component candidate = this.components.get(i);
      // Only isEnabled decides here. An enabled component is returned whether or not it is visible
      // or focusable.
      if (candidate.isEnabled()) {
        // Example with voucher type 17 and every name registered: a request from btnAdd at index 7
        // checks index 8, the CombItm repeat, and returns the CombItm component itself.
        return candidate;
      }
      // Stops at the end instead of wrapping a second time. Without this check, a list of distinct
      // entries that are all disabled would be scanned forever.
      if (i == this.components.size() - 1) {
        // Example with 27 entries and btnSubmit disabled at index 26: a request from txtDiscounts
        // at 25 returns null instead of wrapping to txtFDt at 0.
        return null;
      }
      // A walk that keeps returning to a disabled repeat never reaches the last entry, so the
      // number of candidates checked is bounded by the size of the list.
      if (++steps >= this.components.size()) {
        // Example with voucher type 17 and CombItm disabled: from btnAdd at 7, the first pass
        // checks the repeat at 8 and sets steps to 1. The next pass resolves CombItm to index 3
        // and returns txtFQty at 4.
        return null;
      }
      // Continues from the disabled candidate. Because the next step looks it up with indexOf, a
      // disabled repeat sends the walk back to just after its first occurrence. The walk never
      // moves past a repeat to the entries that follow it.
      component = candidate;
    }
  }
  
  /**
   * Mirror of getComponentAfter: walks backward to the previous enabled entry. It wraps from entry
   * 0 to the last entry only on the first step. It returns null when it reaches a disabled entry
   * 0. Only isEnabled is checked, and the container argument is never read.
   */
  @Override
  public final Component getComponentBefore(Container container, Component component)
  {
    // Unlike getComponentAfter, this loop keeps no step count. It leaves only through the enabled
    // return or the entry-0 return.
    for (;;)
    {
      // i is assigned inside the condition below, so the decrement and the wrap test happen in a
      // single step.
      int i;
      // Index 0 and an unknown component both wrap to the last entry: indexOf 0 gives -1, and
      // indexOf -1 gives -2. Example with 5 entries: from index 0 the walk goes to index 4. If the
      // first and last entries are the same component, going back from it returns that same
      // component. An empty list throws ArrayIndexOutOfBoundsException at get(-1).
      if ((i = this.components.indexOf(component) - 1) < 0) {
        // Example with voucher type 17 and 27 entries: a request from txtFDt at 0 computes -1 and
        // lands on btnSubmit at 26.
        i = this.components.size() - 1;
      }
      // Within range for a non-empty list, because i is either one less than a found index or the
      // last index.
      Component candidate = this.components.get(i);
      if (candidate.isEnabled()) {
        // Example from txtFDm at index 9 with voucher type 17: index 8 holds the CombItm repeat,
        // so the result is CombItm rather than btnAdd, which sits at 7.
        return candidate;
      }
      // Stops at the first entry instead of wrapping again. Without this check, distinct entries
      // that are all disabled would be scanned forever.
      if (i == 0) {
        // Example: from CombBook at 1 with txtFDt disabled at 0, the result is null rather than
        // the last entry.
        return null;
      }
      // As in getComponentAfter, a repeated candidate is looked up at its first position, so the
      // next step goes to the entry before that first occurrence.
      component = candidate;
    }
  }
  
  /**
   * Returns entry 0 whether or not it is enabled. An empty list throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public final Component getDefaultComponent(Container container)
  {
    // Reads whatever list the constructor copy or the most recent build call left. A later build
    // call changes the result without reinstalling the policy.
    return this.components.get(0);
  }
  
  /**
   * Returns the last entry, enabled or not. When an order ends with a repeat, this is a component
   * that also sits earlier in the list. An empty list makes lastElement throw
   * NoSuchElementException.
   */
  @Override
  public final Component getLastComponent(Container container)
  {
    // With voucher type 17 and every name registered this is btnSubmit at 26. When btnSubmit is
    // unregistered, the last registered name of the shared run takes its place.
    return this.components.lastElement();
  }
  
  /**
   * Same entry as getDefaultComponent, so the default and first components are always the same
   * entry 0, enabled or not.
   */
  @Override
  public final Component getFirstComponent(Container container)
  {
    // For buildAlternateOrder chains that start with txtFDt, this returns txtFDt, which is also
    // what getLastComponent returns there because the shared run ends with a txtFDt copy.
    return this.components.get(0);
  }
  
  /**
   * Rebuilds the order from the voucher type. Each branch lists the line fields, then a shared run
   * of fields is appended after the chain. A name missing from namedComponents is skipped, so
   * later entries move up and leave no gap. Most branches end by repeating an earlier field.
   * Forward traversal from btnAdd lands on that repeat and then continues from its first position,
   * so entering successive lines cycles through the same fields. Fields before the repeated one
   * are passed only once from the start.
   */
  public final void buildOrder()
  {
    // Reuses the existing Vector when there is one, so it is emptied in place. With the list
    // constructor this clears the private copy, not the caller's Vector.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor, where components starts out null.
      this.components = new Vector();
    } else {
      // On an instance made with the list constructor, namedComponents is null, so the first name
      // lookup below throws after this clear has already emptied the copied order.
      this.components.clear();
    }
    // The voucher type is read again for every test. The tests are mutually exclusive, so their
    // order does not matter. Values with no test, such as 1, 18, 32, anything below 2 or anything
    // above 44, take the final else.
    if (17 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Order: txtFDt, CombBook, CombAc, CombItm, txtFQty, txtFRate, CombExc, btnAdd. The closing
      // CombItm repeat makes forward traversal cycle CombItm → txtFQty → txtFRate → CombExc →
      // btnAdd → CombItm.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered this branch fills indices 0 to 8: txtFDt 0, CombBook 1,
        // CombAc 2, CombItm 3, txtFQty 4, txtFRate 5, CombExc 6, btnAdd 7 and the CombItm repeat
        // 8. The shared run then fills 9 to 26.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      // Hashtable never stores null values, so a null from get means only that no component is
      // registered under this exact key. The second get fetches the same entry to add it.
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      // First CombItm entry, index 3 when every name is present. Every later CombItm copy in this
      // list resolves to this index during traversal.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      // If btnAdd is unregistered, the repeat moves up to follow CombExc at 6. Forward traversal
      // from CombExc then reaches the repeat directly and still returns CombItm.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // This repeat closes the loop. Forward traversal never passes a repeat, so the shared fields
      // after the chain cannot be reached by walking forward from btnAdd.
      if (this.namedComponents.get("CombItm") != null) {
        // If CombItm is unregistered both copies are skipped, btnAdd is followed directly by
        // txtFDm, and forward traversal from btnAdd runs into the shared fields.
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (16 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // CombType comes after txtFQty here. The closing CombItm repeat gives the cycle CombItm →
      // txtFQty → CombType → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // CombType 5, txtFRate 6, btnAdd 7 and the CombItm repeat 8. The shared run starts at 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      // CombType at 5 sits between txtFQty and txtFRate, so forward traversal from txtFQty at 4
      // returns CombType when it is enabled.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // From btnAdd at 7, index 8 resolves to CombItm. The next request from CombItm starts at
      // index 4 and returns txtFQty.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (15 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtFRate → txtFAmt → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, txtFAmt 6, btnAdd 7 and the CombItm repeat 8. The shared run fills 9 to 26.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      // txtFAmt at 6 follows txtFRate. Voucher type 2 keeps this order and adds txtRemarksTran
      // after it.
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Backward traversal from txtFDm, the first shared entry at 9, lands on this copy at 8 and
      // returns CombItm.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (14 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // txtRemarksTran sits before txtFQty, and the closing repeat is txtFQty. The first txtFQty
      // is followed by btnAdd, so forward traversal alternates txtFQty ↔ btnAdd. CombItm, CombType
      // and txtRemarksTran are passed only once from the start.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtRemarksTran 5, txtFQty 6, btnAdd 7 and the txtFQty repeat 8. The shared run starts at
        // 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      // First txtFQty, index 6 when every name is present. The repeat at 8 resolves here, so the
      // entry after it is btnAdd at 7.
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      // If btnAdd is disabled, a request from txtFQty at 6 checks btnAdd at 7, moves on to the
      // txtFQty repeat at 8 and returns txtFQty itself.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Repeat of txtFQty. It resolves to the earlier txtFQty, whose next entry is btnAdd.
      if (this.namedComponents.get("txtFQty") != null) {
        // If txtFQty is unregistered, btnAdd at 6 has no repeat after it, and forward traversal
        // from btnAdd continues into the shared fields.
        this.components.add(this.namedComponents.get("txtFQty"));
      }
    }
    else if (13 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // The closing repeat is CombType, so the cycle is CombType → txtFQty → txtFRate → btnAdd.
      // CombItm is passed only once from the start.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtFQty 5, txtFRate 6, btnAdd 7 and the CombType repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      // First CombType entry at 4. Forward from btnAdd at 7 returns CombType through the copy at
      // 8, and the next step from CombType returns txtFQty at 5.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // If CombType is unregistered, this closing copy is skipped as well, and btnAdd leads
      // straight into the shared fields.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (12 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, btnAdd 6 and the CombItm repeat 7. The shared run fills 8 to 25, so
        // btnSubmit sits at 25.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      // btnAdd is at 6 here. Forward from it reaches the copy at 7 and returns CombItm.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Backward from txtFDm at 8 lands on this copy and returns CombItm rather than btnAdd.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (11 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → CombType → CombStyle → txtFQty → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      // CombStyle at 5 sits between CombType and txtFQty. Voucher type 9 lists the same fields but
      // closes with CombType instead of CombItm.
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. Forward from btnAdd at 7 returns CombItm, and from CombItm the walk
      // resumes at CombType, index 4.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (10 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → CombType → txtFQty → txtPcs → txtFRate →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtFQty 5, txtPcs 6, txtFRate 7, btnAdd 8 and the CombItm repeat 9. The shared run fills
        // 10 to 27.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      // txtPcs at 6 follows txtFQty. Voucher type 33 has the same run with CombStyle added after
      // CombType.
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. If CombItm is disabled, the walk from btnAdd resolves this copy to
      // index 3 and returns CombType at 4.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (9 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // The closing repeat is CombType, so the cycle is CombType → CombStyle → txtFQty → btnAdd.
      // CombItm is passed only once.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, btnAdd 7 and the CombType repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      // First CombType at 4. Backward traversal from CombType returns CombItm at 3, which forward
      // traversal from btnAdd does not reach.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Backward from txtFDm, the first shared entry at 9, lands on this copy and returns
      // CombType.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (8 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // The closing repeat is txtFQty, so the cycle is txtFQty → txtFRate → txtRemarksTran →
      // btnAdd. CombItm, CombType and CombStyle are passed only once.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, txtRemarksTran 8, btnAdd 9 and the txtFQty repeat
        // 10. The shared run fills 11 to 28.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      // First txtFQty at 6. The closing copy at 10 resolves to this index.
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      // From btnAdd at 9, forward reaches the copy at 10 and returns txtFQty. The next step from
      // txtFQty returns txtFRate at 7.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Backward from txtFDm at 11 returns txtFQty through this copy. Backward from that txtFQty
      // then returns CombStyle at 5.
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
    }
    else if (2 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtFRate → txtFAmt →
      // txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, txtFAmt 6, txtRemarksTran 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      // txtRemarksTran at 7 is the last field before btnAdd. Entry type 2 in buildAlternateOrder
      // keeps this order and adds txtFInvNo after txtFDt.
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. The shared run starts at 10, so btnSubmit sits at 27 when every name is
      // registered.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (3 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtFRate → txtRemarksTran →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, txtRemarksTran 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      // btnAdd at 7. Without txtFAmt, this branch is type 2's list shortened by one entry.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. Forward from btnAdd returns CombItm, and the walk from CombItm resumes
      // at txtFQty, index 4.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (4 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtRemarksTran 5, btnAdd 6 and the CombItm repeat 7.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      // There is no txtFRate in this branch, so txtRemarksTran at 5 follows txtFQty directly.
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 7. The shared run fills 8 to 25.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (5 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Shortest line cycle: CombItm → txtFQty → btnAdd → CombItm.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4, btnAdd
        // 5 and the CombItm repeat 6. The shared run fills 7 to 24, so btnSubmit sits at 24.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      // Forward from txtFQty at 4 returns btnAdd at 5, and forward from btnAdd reaches the repeat
      // at 6.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // If btnAdd is disabled, a request from txtFQty checks btnAdd at 5, then the repeat at 6,
      // and returns CombItm.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (6 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // CombInvType sits between txtFDt and CombBook, and TxtDesc before CombItm. Both lie outside
      // the cycle CombItm → txtFQty → txtFRate → btnAdd, so they are passed only once.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombInvType 1, CombBook 2, CombAc 3, TxtDesc 4,
        // CombItm 5, txtFQty 6, txtFRate 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      // No other branch in this file looks up CombInvType. It shifts CombBook to index 2.
      if (this.namedComponents.get("CombInvType") != null) {
        this.components.add(this.namedComponents.get("CombInvType"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      // TxtDesc is likewise looked up only in this branch. Backward traversal from CombItm at 5
      // returns it.
      if (this.namedComponents.get("TxtDesc") != null) {
        this.components.add(this.namedComponents.get("TxtDesc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. Forward from btnAdd returns CombItm, and the walk from CombItm resumes
      // at txtFQty, index 6.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (7 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // CombAgent follows CombAc and stays outside the cycle CombItm → CombType → txtFQty →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombAgent 3, CombItm 4,
        // CombType 5, txtFQty 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      // CombAgent at 3 is reached forward from CombAc and backward from CombItm. It lies before
      // CombItm's first position, so the cycle never includes it.
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. The walk from CombItm after the repeat resumes at CombType, index 5.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (19 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // txtRemarksTran comes before txtFQty. Cycle: CombItm → CombType → txtRemarksTran → txtFQty
      // → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtRemarksTran 5, txtFQty 6, txtFRate 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      // Here txtRemarksTran at 5 lies inside the cycle. In type 14 the same field sits before the
      // txtFQty repeat target and falls outside the cycle.
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. The shared run starts at 10.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (20 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // txtFInvNo sits between CombBook and CombAc, and txtFRate precedes txtFQty. The closing
      // txtFQty repeat makes forward traversal alternate txtFQty ↔ btnAdd. txtFRate, CombType and
      // CombStyle are passed only once.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, txtFInvNo 2, CombAc 3, CombItm 4,
        // CombType 5, CombStyle 6, txtFRate 7, txtFQty 8, btnAdd 9 and the txtFQty repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      // txtFInvNo at 2 sits between CombBook and CombAc. In buildOrder only this branch looks it
      // up.
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      // Backward traversal from txtFQty at 8 returns txtFRate at 7. Forward from btnAdd never
      // does, because the repeat resolves to 8.
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      // btnAdd at 9. If it is disabled, forward from txtFQty passes it, reaches the copy at 10 and
      // returns txtFQty itself.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Resolves to the earlier txtFQty, whose next entry is btnAdd.
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
    }
    else if (21 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtFRate → CombExc → CombVat →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, CombExc 6, CombVat 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      // CombVat at 7 follows CombExc. Types 22, 25, 37 and 38 list the same pair in the same
      // order.
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. The shared run fills 10 to 27.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (22 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // As type 21 with txtRemarksTran after CombVat. Cycle: CombItm → txtFQty → txtFRate →
      // CombExc → CombVat → txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, CombExc 6, CombVat 7, txtRemarksTran 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      // txtRemarksTran takes index 8, which pushes btnAdd to 9 and the closing copy to 10.
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Backward from txtFDm at 11 returns CombItm through this copy.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (23 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // The closing repeat is CombType, so the cycle is CombType → CombStyle → txtFQty → txtFRate
      // → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, btnAdd 8 and the CombType repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. CombItm at 3 lies before CombType's first position, so it is passed
      // only on the way in.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (24 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → CombType → CombStyle → txtFQty → txtFRate
      // → txtFAmt → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, txtFAmt 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      // txtFAmt at 8 follows txtFRate, as in types 2 and 15.
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The shared run fills 11 to 28.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (25 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → CombType → CombStyle → txtFQty → txtFRate
      // → CombExc → CombVat → txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, CombExc 8, CombVat 9, txtRemarksTran 10, btnAdd 11
        // and the CombItm repeat 12. The shared run fills 13 to 30.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 12. This branch has the longest cycle among the numbered voucher types,
      // nine stops from CombItm to btnAdd.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (26 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // txtRemarksTran precedes txtFQty. Cycle: CombItm → txtRemarksTran → txtFQty → txtFRate →
      // txtFAmt → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtRemarksTran 4,
        // txtFQty 5, txtFRate 6, txtFAmt 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      // txtRemarksTran at 4 comes directly after CombItm, so forward from CombItm returns it
      // before txtFQty.
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. The shared run starts at 10.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (27 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → CombType → CombBatch → txtFQty → txtFRate
      // → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombBatch 5, txtFQty 6, txtFRate 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      // CombBatch at 5 sits between CombType and txtFQty. Type 38 starts with the same run and
      // adds CombExc and CombVat after txtFRate.
      if (this.namedComponents.get("CombBatch") != null) {
        this.components.add(this.namedComponents.get("CombBatch"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. Forward from btnAdd returns CombItm.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (28 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // CombAgent follows CombAc, outside the cycle CombItm → CombType → txtRemarksTran → txtFQty
      // → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombAgent 3, CombItm 4,
        // CombType 5, txtRemarksTran 6, txtFQty 7, txtFRate 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      // CombAgent at 3 lies before CombItm's first position, so the cycle leaves it out.
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The walk from CombItm after the repeat resumes at CombType, index 5.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (29 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Uses txtTax2 after txtFAmt. Cycle: CombItm → txtFQty → txtFAmt → txtTax2 → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFAmt 5, txtTax2 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      // This branch has no txtFRate, so txtFAmt at 5 follows txtFQty directly.
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      // txtTax2 is looked up in no other branch of any build method.
      if (this.namedComponents.get("txtTax2") != null) {
        this.components.add(this.namedComponents.get("txtTax2"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. The shared run fills 9 to 26.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (30 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → CombType → CombStyle → txtFQty → txtFRate
      // → txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, txtRemarksTran 8, btnAdd 9 and the CombItm repeat
        // 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The shared run starts at 11.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (31 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // This branch has no btnAdd. The closing CombBook repeat makes forward traversal cycle
      // CombBook → CombAc → txtBarcode → CombBook. txtFDt is passed only once.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, txtBarcode 3 and the
        // CombBook repeat 4. The shared run fills 5 to 22.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      // txtBarcode is looked up only in the type 31 branches of this method and
      // buildAlternateOrder.
      if (this.namedComponents.get("txtBarcode") != null) {
        this.components.add(this.namedComponents.get("txtBarcode"));
      }
      // Forward from txtBarcode at 3 reaches this copy at 4 and returns CombBook. This branch and
      // buildOrder's shared run both leave out CombItm, so a registered CombItm never enters this
      // order.
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
    }
    else if (33 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // CombAgent sits between txtFDt and CombBook. Cycle: CombItm → CombType → CombStyle →
      // txtFQty → txtPcs → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombAgent 1, CombBook 2, CombAc 3, CombItm 4,
        // CombType 5, CombStyle 6, txtFQty 7, txtPcs 8, txtFRate 9, btnAdd 10 and the CombItm
        // repeat 11.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      // CombAgent at 1 makes CombBook entry 2, so backward traversal from CombBook returns
      // CombAgent rather than txtFDt.
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 11. The shared run fills 12 to 29.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (34 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // txtChlNo follows txtFDt. Cycle: CombItm → txtFQty → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtChlNo 1, CombBook 2, CombAc 3, CombItm 4,
        // txtFQty 5, btnAdd 6 and the CombItm repeat 7.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      // In buildOrder txtChlNo is looked up only in types 34, 40, 42 and 44, each time in the
      // chain and never in the shared run.
      if (this.namedComponents.get("txtChlNo") != null) {
        this.components.add(this.namedComponents.get("txtChlNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 7. Forward from btnAdd at 6 returns CombItm, and the walk from CombItm
      // resumes at txtFQty, index 5.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (35 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // CombShelf is added here whenever it is registered, without the isShelfEnabled check the
      // final else applies. Cycle: CombItm → CombType → CombShelf → txtFQty → txtPcs → txtFRate →
      // CombVat → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombShelf 5, txtFQty 6, txtPcs 7, txtFRate 8, CombVat 9, btnAdd 10 and the CombItm
        // repeat 11.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      // If CombShelf is unregistered, txtFQty moves up to 5 and every later index drops by one.
      if (this.namedComponents.get("CombShelf") != null) {
        this.components.add(this.namedComponents.get("CombShelf"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      // This branch adds CombVat without CombExc.
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 11. The shared run starts at 12.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (36 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // This branch has no txtFQty, txtFRate or btnAdd, and CombShelf is added without the
      // isShelfEnabled check. Cycle: CombItm → CombType → CombShelf → CombBatch → txtPcs →
      // CombItm.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombShelf 5, CombBatch 6, txtPcs 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombShelf") != null) {
        this.components.add(this.namedComponents.get("CombShelf"));
      }
      if (this.namedComponents.get("CombBatch") != null) {
        this.components.add(this.namedComponents.get("CombBatch"));
      }
      // txtPcs at 7 is the last distinct field. Forward from it reaches the repeat at 8 and
      // returns CombItm.
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      // Closing copy at 8. The shared run fills 9 to 26.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (37 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtFRate → CombExc → CombVat →
      // txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // This branch builds the same list as type 22: txtFDt 0 through txtRemarksTran 8, then
        // btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. Backward from txtFDm at 11 returns CombItm through it.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (38 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Cycle via the closing CombItm repeat: CombItm → CombType → CombBatch → txtFQty → txtFRate
      // → CombExc → CombVat → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombBatch 5, txtFQty 6, txtFRate 7, CombExc 8, CombVat 9, btnAdd 10 and the CombItm
        // repeat 11.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombBatch") != null) {
        this.components.add(this.namedComponents.get("CombBatch"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      // CombExc at 8 and CombVat at 9 come after txtFRate and before btnAdd, so both lie inside
      // the cycle.
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 11. The shared run fills 12 to 29.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (39 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // The closing repeat is CombType, so the cycle is CombType → CombStyle → txtFQty → txtFRate
      // → txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, txtRemarksTran 8, btnAdd 9 and the CombType repeat
        // 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. Forward from btnAdd returns CombType, and the walk resumes at
      // CombStyle, index 5.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (40 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // CombAgent and txtChlNo sit between CombAc and CombItm. The closing repeat is CombType, so
      // the cycle is CombType → CombStyle → txtFQty → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombAgent 3, txtChlNo 4,
        // CombItm 5, CombType 6, CombStyle 7, txtFQty 8, txtFRate 9, btnAdd 10 and the CombType
        // repeat 11.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      // txtChlNo at 4, between CombAgent and CombItm. Backward from CombItm at 5 returns it.
      if (this.namedComponents.get("txtChlNo") != null) {
        this.components.add(this.namedComponents.get("txtChlNo"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 11. CombItm at 5 lies before CombType's first position at 6, so the cycle
      // leaves it out.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (41 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // The closing repeat is CombType, so the cycle is CombType → txtFQty → txtPcs → txtFRate →
      // txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtFQty 5, txtPcs 6, txtFRate 7, txtRemarksTran 8, btnAdd 9 and the CombType repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. Backward from txtFDm at 11 returns CombType through it.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (42 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // txtChlNo follows CombAc. Cycle: CombItm → CombType → txtFQty → txtPcs → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, txtChlNo 3, CombItm 4,
        // CombType 5, txtFQty 6, txtPcs 7, txtFRate 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      // txtChlNo at 3 follows CombAc and lies outside the cycle, which starts at CombItm, index 4.
      if (this.namedComponents.get("txtChlNo") != null) {
        this.components.add(this.namedComponents.get("txtChlNo"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The shared run fills 11 to 28.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (43 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // This branch has no txtFQty. Cycle: CombItm → CombType → txtPcs → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtPcs 5, txtFRate 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      // txtPcs at 5 takes the place txtFQty holds in type 41, directly after CombType.
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. The shared run starts at 9.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (44 == ClientDataCache.getInstance().getSettings().getVoucherType())
    {
      // Starts at CombBook with no txtFDt, and has no closing repeat. Forward traversal from
      // btnAdd goes straight on into the shared fields after the chain, starting with txtFDm when
      // registered.
      if (this.namedComponents.get("CombBook") != null) {
        // With every name registered: CombBook 0, txtChlNo 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, txtFAmt 8 and btnAdd 9. The shared run fills 10 to
        // 27. getDefaultComponent and getFirstComponent return CombBook here.
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("txtChlNo") != null) {
        this.components.add(this.namedComponents.get("txtChlNo"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      // From btnAdd at 9, forward traversal returns txtFDm at 10 when it is registered. If no
      // shared field is registered, btnAdd is the last entry and forward traversal wraps to
      // CombBook at 0.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
    }
    else
    {
      // Fallback with the fullest field set. The closing CombItm repeat gives the cycle CombItm →
      // CombExcise → ... → txtRemarksTran → btnAdd. txtFDt, CombBook, CombAc and CombAgent are
      // passed only once.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered and isShelfEnabled true: txtFDt 0, CombBook 1, CombAc 2,
        // CombAgent 3, CombItm 4, CombExcise 5, CombShelf 6, CombType 7, CombStyle 8, CombBatch 9,
        // txtFQty 10, txtPcs 11, txtFMRP 12, txtFRate 13, txtFAmt 14, txtFTaxableAmt 15, RadioExc
        // 16, RadioInc 17, CombExc 18, CombVat 19, txtRemarksTran 20, btnAdd 21 and the CombItm
        // repeat 22.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      // CombExcise is looked up only in this fallback. At index 5 it is the first stop after
      // CombItm in the cycle.
      if (this.namedComponents.get("CombExcise") != null) {
        this.components.add(this.namedComponents.get("CombExcise"));
      }
      // CombShelf joins only when isShelfEnabled() is true, even if it is registered.
      if ((ClientDataCache.getInstance().getCompanyInfo().isShelfEnabled()) && 
        (this.namedComponents.get("CombShelf") != null)) {
        // The company-info flag is read first, so it is consulted on every fallback build even
        // when no CombShelf is registered. With the flag false, CombType takes index 6, and btnAdd
        // and the repeat move back to 20 and 21.
        this.components.add(this.namedComponents.get("CombShelf"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("CombBatch") != null) {
        this.components.add(this.namedComponents.get("CombBatch"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      // The key here is txtFMRP in upper case, so a component registered only as txtFMrp is left
      // out of this order.
      if (this.namedComponents.get("txtFMRP") != null) {
        this.components.add(this.namedComponents.get("txtFMRP"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("txtFTaxableAmt") != null) {
        this.components.add(this.namedComponents.get("txtFTaxableAmt"));
      }
      // RadioExc and RadioInc are separate entries, so each one is its own traversal stop inside
      // the cycle.
      if (this.namedComponents.get("RadioExc") != null) {
        this.components.add(this.namedComponents.get("RadioExc"));
      }
      if (this.namedComponents.get("RadioInc") != null) {
        this.components.add(this.namedComponents.get("RadioInc"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 22, or at 21 with the shelf flag off. The shared run follows directly
      // after it.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    // Shared fields appended after every branch. A closing repeat keeps forward traversal from
    // reaching them from btnAdd. Backward traversal from entry 0 wraps to the last entry here,
    // btnSubmit when registered, and walks back through these fields until it meets the repeat.
    // Forward from a unique last entry wraps to entry 0.
    if (this.namedComponents.get("txtFDm") != null) {
      // With voucher type 17 and every name registered, txtFDm sits at 9. Backward traversal from
      // it returns the CombItm repeat at 8, which is the CombItm component.
      this.components.add(this.namedComponents.get("txtFDm"));
    }
    if (this.namedComponents.get("txtVehcileNo") != null) {
      this.components.add(this.namedComponents.get("txtVehcileNo"));
    }
    if (this.namedComponents.get("txtFDestn") != null) {
      this.components.add(this.namedComponents.get("txtFDestn"));
    }
    if (this.namedComponents.get("txtFdelTerm") != null) {
      this.components.add(this.namedComponents.get("txtFdelTerm"));
    }
    if (this.namedComponents.get("txtFPt") != null) {
      this.components.add(this.namedComponents.get("txtFPt"));
    }
    if (this.namedComponents.get("txtNoOFCases") != null) {
      this.components.add(this.namedComponents.get("txtNoOFCases"));
    }
    if (this.namedComponents.get("txtGrossWt") != null) {
      this.components.add(this.namedComponents.get("txtGrossWt"));
    }
    if (this.namedComponents.get("txtNetWt") != null) {
      this.components.add(this.namedComponents.get("txtNetWt"));
    }
    if (this.namedComponents.get("txtMasterRemarks") != null) {
      this.components.add(this.namedComponents.get("txtMasterRemarks"));
    }
    if (this.namedComponents.get("btnOtherDetail") != null) {
      this.components.add(this.namedComponents.get("btnOtherDetail"));
    }
    // TaxableAmount is a different key from txtFTaxableAmt, which only the fallback branch of this
    // method looks up.
    if (this.namedComponents.get("TaxableAmount") != null) {
      this.components.add(this.namedComponents.get("TaxableAmount"));
    }
    // btnOtherDetails and btnOtherDetail are different keys. Each is added only if registered
    // under that exact name.
    if (this.namedComponents.get("btnOtherDetails") != null) {
      this.components.add(this.namedComponents.get("btnOtherDetails"));
    }
    // CombExcInputField and CombVatInputField are keys distinct from CombExc and CombVat, so a
    // form that registers both kinds gets four separate stops.
    if (this.namedComponents.get("CombExcInputField") != null) {
      this.components.add(this.namedComponents.get("CombExcInputField"));
    }
    if (this.namedComponents.get("CombVatInputField") != null) {
      this.components.add(this.namedComponents.get("CombVatInputField"));
    }
    // The key here is btnAdjustments, plural. buildAlternateOrder looks up btnAdjustment,
    // singular.
    if (this.namedComponents.get("btnAdjustments") != null) {
      this.components.add(this.namedComponents.get("btnAdjustments"));
    }
    // txtRemarks is separate from the txtRemarksTran key the branch chains use. If one component
    // is registered under both names it appears twice and resolves to its chain position.
    if (this.namedComponents.get("txtRemarks") != null) {
      this.components.add(this.namedComponents.get("txtRemarks"));
    }
    if (this.namedComponents.get("txtDiscounts") != null) {
      this.components.add(this.namedComponents.get("txtDiscounts"));
    }
    // When registered, btnSubmit is the last entry, so getLastComponent returns it and backward
    // traversal from entry 0 starts here.
    if (this.namedComponents.get("btnSubmit") != null) {
      this.components.add(this.namedComponents.get("btnSubmit"));
    }
  }
  
  /**
   * Counterpart of buildOrder, chosen by the entry type, with the same rules. Missing names
   * are skipped, closing repeats resolve to their first position, and a shared run is appended
   * after the chain. That run ends with a txtFDt repeat. When txtFDt is entry 0, backward
   * traversal from it wraps to that copy and so returns txtFDt itself.
   */
  public final void buildAlternateOrder()
  {
    // Emptied in place when the list already exists, as in buildOrder.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor, where components starts out null.
      this.components = new Vector();
    } else {
      // The clear runs before any lookup, so an instance made with the list constructor loses its
      // copied order when the first lookup throws.
      this.components.clear();
    }
    // Values that match no test take the final else.
    if (16 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Same order as voucher type 16 in buildOrder. Cycle: CombItm → txtFQty → CombType →
      // txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // CombType 5, txtFRate 6, btnAdd 7 and the CombItm repeat 8. The shared run fills 9 to 33,
        // ending with btnCancel at 32 and the txtFDt copy at 33.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. Backward from RadioCash, the first shared entry at 9, returns CombItm
      // through it.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (15 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtFRate → txtFAmt → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, txtFAmt 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. The shared run starts at 9 with RadioCash.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (14 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Unlike voucher type 14, this branch has no txtRemarksTran. The closing txtFQty repeat
      // makes forward traversal alternate txtFQty ↔ btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtFQty 5, btnAdd 6 and the txtFQty repeat 7. CombItm and CombType lie before txtFQty's
        // first position and are passed only on the way in.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // From btnAdd at 6, the copy at 7 returns txtFQty. Backward from RadioCash, the first shared
      // entry at 8, also lands on this copy and returns txtFQty.
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
    }
    else if (12 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, btnAdd 6 and the CombItm repeat 7. The shared run fills 8 to 32.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 7. Forward from btnAdd returns CombItm, and the walk resumes at txtFQty,
      // index 4.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (11 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Cycle via the closing CombItm repeat: CombItm → CombType → CombStyle → txtFQty → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. The shared run starts at 9.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (10 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo follows txtFDt. Cycle: CombItm → CombType → txtFQty → txtPcs → txtFRate →
      // btnAdd. After the CombItm repeat this branch lists btnOtherDetail through btnSubmit.
      // Walking forward from them ends at the txtFDt repeat, which returns to txtFDt and continues
      // at txtFInvNo. The shared run's copies of btnOtherDetail, txtFTaxableAmt, btnAdjustment,
      // txtDiscounts and btnSubmit resolve to these positions.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, CombBook 2, CombAc 3, CombItm 4,
        // CombType 5, txtFQty 6, txtPcs 7, txtFRate 8, btnAdd 9, CombItm 10, btnOtherDetail 11,
        // txtPer 12, txtFTaxableAmt 13, CombExc 14, CombVat 15, btnAdjustment 16, txtDiscounts 17,
        // btnSubmit 18 and txtFDt 19. The shared run then fills 20 to 44.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      // btnOtherDetail at 11. Forward from CombVatMaster at 38 lands on the shared copy at 39,
      // returns btnOtherDetail, and the next step from it returns txtPer at 12.
      if (this.namedComponents.get("btnOtherDetail") != null) {
        this.components.add(this.namedComponents.get("btnOtherDetail"));
      }
      // txtPer is looked up only in this branch.
      if (this.namedComponents.get("txtPer") != null) {
        this.components.add(this.namedComponents.get("txtPer"));
      }
      if (this.namedComponents.get("txtFTaxableAmt") != null) {
        this.components.add(this.namedComponents.get("txtFTaxableAmt"));
      }
      // CombExc at 14 and CombVat at 15 sit after the CombItm repeat, outside the line cycle. The
      // other branches of this method that add them place them before btnAdd.
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("btnAdjustment") != null) {
        this.components.add(this.namedComponents.get("btnAdjustment"));
      }
      if (this.namedComponents.get("txtDiscounts") != null) {
        this.components.add(this.namedComponents.get("txtDiscounts"));
      }
      // btnSubmit at 18. getLastComponent still returns the txtFDt copy at 44, not this entry.
      if (this.namedComponents.get("btnSubmit") != null) {
        this.components.add(this.namedComponents.get("btnSubmit"));
      }
      // This txtFDt copy at 19 resolves to 0, so forward from btnSubmit at 18 returns txtFDt, and
      // the following step reaches txtFInvNo at 1.
      if (this.namedComponents.get("txtFDt") != null) {
        this.components.add(this.namedComponents.get("txtFDt"));
      }
    }
    else if (9 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // The closing repeat is CombType, so the cycle is CombType → CombStyle → txtFQty → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, btnAdd 7 and the CombType repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. CombItm at 3 is passed only on the way in.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (8 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Uses the key txtRemarks rather than txtRemarksTran. The closing txtFQty repeat gives the
      // cycle txtFQty → txtFRate → txtRemarks → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, txtRemarks 6, btnAdd 7 and the txtFQty repeat 8. CombItm at 3 lies before
        // txtFQty's first position.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      // Voucher type 8 in buildOrder adds CombType and CombStyle, which this branch leaves out.
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. Backward from RadioCash at 9 returns txtFQty through it.
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
    }
    else if (2 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo follows txtFDt. Cycle: CombItm → txtFQty → txtFRate → txtFAmt → txtRemarksTran →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, CombBook 2, CombAc 3, CombItm 4,
        // txtFQty 5, txtFRate 6, txtFAmt 7, txtRemarksTran 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      // With txtFInvNo at 1, backward traversal from CombBook returns txtFInvNo rather than
      // txtFDt.
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The shared run starts at 11.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (3 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo follows txtFDt. Cycle: CombItm → txtFQty → txtFRate → txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, CombBook 2, CombAc 3, CombItm 4,
        // txtFQty 5, txtFRate 6, txtRemarksTran 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. Forward from btnAdd returns CombItm, and the walk resumes at txtFQty,
      // index 5.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (4 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtRemarksTran 5, btnAdd 6 and the CombItm repeat 7.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 7. The shared run fills 8 to 32.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (5 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Cycle via the closing CombItm repeat: CombItm → txtFQty → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4, btnAdd
        // 5 and the CombItm repeat 6.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Forward from btnAdd at 5 returns CombItm through the copy at 6. Backward from RadioCash at
      // 7 also reaches this copy and returns CombItm.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (6 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo follows txtFDt. There is no CombInvType or TxtDesc, unlike voucher type 6.
      // Cycle: CombItm → txtFQty → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, CombBook 2, CombAc 3, CombItm 4,
        // txtFQty 5, txtFRate 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. The walk from CombItm after the repeat resumes at txtFQty, index 5.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (7 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // CombAgent follows CombAc, outside the cycle CombItm → CombType → txtFQty → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombAgent 3, CombItm 4,
        // CombType 5, txtFQty 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. The shared run starts at 9.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (19 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Uses txtRemarks before txtFQty. Cycle: CombItm → CombType → txtRemarks → txtFQty →
      // txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtRemarks 5, txtFQty 6, txtFRate 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      // Voucher type 19 uses txtRemarksTran here. Otherwise the indices are the same.
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. Backward from RadioCash at 10 returns CombItm through it.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (20 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Same order as voucher type 20: txtFRate precedes txtFQty, and the closing txtFQty repeat
      // makes forward traversal alternate txtFQty ↔ btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, txtFInvNo 2, CombAc 3, CombItm 4,
        // CombType 5, CombStyle 6, txtFRate 7, txtFQty 8, btnAdd 9 and the txtFQty repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // If txtFQty is unregistered, btnAdd at 8 has no repeat after it, and forward traversal from
      // btnAdd continues into RadioCash when it is registered.
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
    }
    else if (22 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Uses txtRemarks after CombVat. Cycle: CombItm → txtFQty → txtFRate → CombExc → CombVat →
      // txtRemarks → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, txtFQty 4,
        // txtFRate 5, CombExc 6, CombVat 7, txtRemarks 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The shared run starts at 11.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (23 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // The closing repeat is CombType, so the cycle is CombType → CombStyle → txtFQty → txtFRate
      // → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, btnAdd 8 and the CombType repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. CombItm at 3 is passed only on the way in.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (24 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo follows txtFDt. Cycle: CombItm → CombType → CombStyle → txtFQty → txtFRate →
      // txtFAmt → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, CombBook 2, CombAc 3, CombItm 4,
        // CombType 5, CombStyle 6, txtFQty 7, txtFRate 8, txtFAmt 9, btnAdd 10 and the CombItm
        // repeat 11.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 11. The shared run fills 12 to 36.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (25 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Uses txtRemarks. Cycle: CombItm → CombType → CombStyle → txtFQty → txtFRate → CombExc →
      // CombVat → txtRemarks → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, CombExc 8, CombVat 9, txtRemarks 10, btnAdd 11 and
        // the CombItm repeat 12.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 12. The shared run starts at 13.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (26 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo follows txtFDt, and txtRemarks precedes txtFQty. Cycle: CombItm → txtRemarks →
      // txtFQty → txtFRate → txtFAmt → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, CombBook 2, CombAc 3, CombItm 4,
        // txtRemarks 5, txtFQty 6, txtFRate 7, txtFAmt 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The walk from CombItm after the repeat resumes at txtRemarks, index 5.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (27 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Same list as voucher type 27: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
      // CombBatch 5, txtFQty 6, txtFRate 7, btnAdd 8 and the CombItm repeat 9. Forward traversal
      // therefore cycles CombItm → CombType → CombBatch → txtFQty → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombBatch") != null) {
        this.components.add(this.namedComponents.get("CombBatch"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. Backward from RadioCash at 10 returns CombItm through it.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (28 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // CombAgent follows CombAc. Cycle: CombItm → CombType → txtRemarks → txtFQty → txtFRate →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombAgent 3, CombItm 4,
        // CombType 5, txtRemarks 6, txtFQty 7, txtFRate 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. CombAgent at 3 lies outside the cycle.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (29 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Uses txtFVatAmt where voucher type 29 uses txtTax2. Cycle: CombItm → txtFQty → txtFAmt →
      // txtFVatAmt → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, CombBook 2, CombAc 3, CombItm 4,
        // txtFQty 5, txtFAmt 6, txtFVatAmt 7, btnAdd 8 and the CombItm repeat 9.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      // txtFVatAmt is looked up only in this branch.
      if (this.namedComponents.get("txtFVatAmt") != null) {
        this.components.add(this.namedComponents.get("txtFVatAmt"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. The shared run starts at 10.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (30 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Uses txtRemarks. Cycle: CombItm → CombType → CombStyle → txtFQty → txtFRate → txtRemarks →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombStyle 5, txtFQty 6, txtFRate 7, txtRemarks 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. Voucher type 30 uses txtRemarksTran at the same index.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (31 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // This branch has no btnAdd. The closing CombBook repeat gives the cycle CombBook → CombAc →
      // txtBarcode → CombBook.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, txtBarcode 3 and the
        // CombBook repeat 4. The shared run starts at 5 with RadioCash.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("txtBarcode") != null) {
        this.components.add(this.namedComponents.get("txtBarcode"));
      }
      // This branch has no CombItm, so the shared run's CombItm at 10 is its first position.
      // Forward from txtChlNo at 9 returns CombItm, and the next step from CombItm reaches txtFDm
      // at 11.
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
    }
    else if (33 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // CombAgent sits before CombBook, and txtFInvNo after it. Cycle: CombItm → CombType →
      // CombStyle → txtFQty → txtPcs → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombAgent 1, CombBook 2, txtFInvNo 3, CombAc 4,
        // CombItm 5, CombType 6, CombStyle 7, txtFQty 8, txtPcs 9, txtFRate 10, btnAdd 11 and the
        // CombItm repeat 12.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 12. Forward from the shared run's CombBook copy resolves to 2 and returns
      // txtFInvNo at 3.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (34 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo and txtChlNo follow txtFDt. The shared run's txtChlNo then resolves to this
      // position. Cycle: CombItm → txtFQty → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, txtChlNo 2, CombBook 3, CombAc 4,
        // CombItm 5, txtFQty 6, btnAdd 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      // With txtChlNo at 2, a request from the shared run's txtChlNo copy resolves here, and
      // forward traversal returns CombBook at 3.
      if (this.namedComponents.get("txtChlNo") != null) {
        this.components.add(this.namedComponents.get("txtChlNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. The walk from CombItm after the repeat resumes at txtFQty, index 6.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (35 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo sits between CombBook and CombAc. CombShelf is added without the isShelfEnabled
      // check. Cycle: CombItm → CombType → CombShelf → txtFQty → txtPcs → txtFRate → CombVat →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, txtFInvNo 2, CombAc 3, CombItm 4,
        // CombType 5, CombShelf 6, txtFQty 7, txtPcs 8, txtFRate 9, CombVat 10, btnAdd 11 and the
        // CombItm repeat 12.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombShelf") != null) {
        this.components.add(this.namedComponents.get("CombShelf"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 12. If CombShelf is unregistered, every index after CombType drops by one.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (36 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // This branch has no txtFQty, txtFRate or btnAdd, and CombShelf is added without the
      // isShelfEnabled check. Cycle: CombItm → CombType → CombShelf → CombBatch → txtPcs →
      // CombItm.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // CombShelf 5, CombBatch 6, txtPcs 7 and the CombItm repeat 8.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombShelf") != null) {
        this.components.add(this.namedComponents.get("CombShelf"));
      }
      if (this.namedComponents.get("CombBatch") != null) {
        this.components.add(this.namedComponents.get("CombBatch"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      // Forward from txtPcs at 7 reaches this copy and returns CombItm.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (37 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Uses txtRemarks. Cycle: CombItm → txtFQty → txtFRate → CombExc → CombVat → txtRemarks →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // Same list as entry type 22: txtFDt 0 through txtRemarks 8, then btnAdd 9 and the CombItm
        // repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The shared run starts at 11.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (38 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo follows txtFDt. There is no CombType or CombBatch, unlike voucher type 38.
      // Cycle: CombItm → txtFQty → txtFRate → txtScmQty → txtSchmRate → CombExc → CombVat →
      // btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, txtFInvNo 1, CombBook 2, CombAc 3, CombItm 4,
        // txtFQty 5, txtFRate 6, txtScmQty 7, txtSchmRate 8, CombExc 9, CombVat 10, btnAdd 11 and
        // the CombItm repeat 12.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      // txtScmQty and txtSchmRate are looked up only here. Their spellings differ from each other,
      // so each component must be registered under exactly its key.
      if (this.namedComponents.get("txtScmQty") != null) {
        this.components.add(this.namedComponents.get("txtScmQty"));
      }
      if (this.namedComponents.get("txtSchmRate") != null) {
        this.components.add(this.namedComponents.get("txtSchmRate"));
      }
      if (this.namedComponents.get("CombExc") != null) {
        this.components.add(this.namedComponents.get("CombExc"));
      }
      if (this.namedComponents.get("CombVat") != null) {
        this.components.add(this.namedComponents.get("CombVat"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 12. The walk from CombItm after the repeat resumes at txtFQty, index 5.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (39 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtFInvNo sits between CombBook and CombAc. The closing repeat is CombType, so the cycle
      // is CombType → CombStyle → txtFQty → txtFRate → txtRemarks → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, txtFInvNo 2, CombAc 3, CombItm 4,
        // CombType 5, CombStyle 6, txtFQty 7, txtFRate 8, txtRemarks 9, btnAdd 10 and the CombType
        // repeat 11.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 11. CombItm at 4 lies before CombType's first position and is passed only
      // on the way in.
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
    }
    else if (40 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Same fields as voucher type 40, but the closing repeat is CombItm, not CombType. Cycle:
      // CombItm → CombType → CombStyle → txtFQty → txtFRate → btnAdd. txtChlNo here makes the
      // shared run's copy resolve to this position.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombAgent 3, txtChlNo 4,
        // CombItm 5, CombType 6, CombStyle 7, txtFQty 8, txtFRate 9, btnAdd 10 and the CombItm
        // repeat 11.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("txtChlNo") != null) {
        this.components.add(this.namedComponents.get("txtChlNo"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 11. The walk from CombItm after the repeat resumes at CombType, index 6.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (41 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Unlike voucher type 41, the closing repeat is CombItm. Cycle: CombItm → CombType → txtFQty
      // → txtPcs → txtFRate → txtRemarksTran → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, CombItm 3, CombType 4,
        // txtFQty 5, txtPcs 6, txtFRate 7, txtRemarksTran 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      // This branch looks up txtRemarksTran, as entry types 2, 3 and 4 do. Types such as 8, 19 and
      // 22 look up txtRemarks instead.
      if (this.namedComponents.get("txtRemarksTran") != null) {
        this.components.add(this.namedComponents.get("txtRemarksTran"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The shared run starts at 11.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (42 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // txtChlNo follows CombAc. Cycle: CombItm → CombType → txtFQty → txtPcs → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered: txtFDt 0, CombBook 1, CombAc 2, txtChlNo 3, CombItm 4,
        // CombType 5, txtFQty 6, txtPcs 7, txtFRate 8, btnAdd 9 and the CombItm repeat 10.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("txtChlNo") != null) {
        this.components.add(this.namedComponents.get("txtChlNo"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 10. The shared run's txtChlNo copy resolves to index 3 here.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (43 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Same list as voucher type 43, with no txtFQty: txtFDt 0, CombBook 1, CombAc 2, CombItm 3,
      // CombType 4, txtPcs 5, txtFRate 6, btnAdd 7 and the CombItm repeat 8. Forward traversal
      // cycles CombItm → CombType → txtPcs → txtFRate → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. Backward from RadioCash at 9 returns CombItm through it.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    else if (44 == ClientDataCache.getInstance().getSettings().getEntryType())
    {
      // Same chain as voucher type 44: CombBook 0, txtChlNo 1, CombAc 2, CombItm 3, CombType 4,
      // CombStyle 5, txtFQty 6, txtFRate 7, txtFAmt 8 and btnAdd 9, with no txtFDt and no closing
      // repeat. txtFDt's only position is then the final shared entry at 34. Forward from
      // btnCancel at 33 returns txtFDt, and forward from txtFDt wraps to CombBook.
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("txtChlNo") != null) {
        this.components.add(this.namedComponents.get("txtChlNo"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      // From btnAdd at 9, forward traversal returns RadioCash at 10 when it is registered. No
      // other chain in this method runs straight into the shared fields like this.
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
    }
    else
    {
      // Fallback. It uses the keys txtTranRemarks and txtFMrp, which differ from txtRemarksTran
      // and txtFMRP in buildOrder. It also adds btnImage. Cycle via the closing CombItm repeat:
      // CombItm → CombType → ... → btnAdd.
      if (this.namedComponents.get("txtFDt") != null) {
        // With every name registered, isShelfEnabled true and input mode 1: txtFDt 0, txtFInvNo 1,
        // CombBook 2, CombAc 3, CombAgent 4, CombItm 5, CombType 6, CombStyle 7, CombShelf 8,
        // CombBatch 9, txtTranRemarks 10, txtFQty 11, txtPcs 12, txtFRate 13, txtFAmt 14, txtFMrp
        // 15, btnImage 16, CombExc 17, CombVat 18, RadioExc 19, RadioInc 20, btnAdd 21 and the
        // CombItm repeat 22.
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtFInvNo") != null) {
        this.components.add(this.namedComponents.get("txtFInvNo"));
      }
      if (this.namedComponents.get("CombBook") != null) {
        this.components.add(this.namedComponents.get("CombBook"));
      }
      if (this.namedComponents.get("CombAc") != null) {
        this.components.add(this.namedComponents.get("CombAc"));
      }
      if (this.namedComponents.get("CombAgent") != null) {
        this.components.add(this.namedComponents.get("CombAgent"));
      }
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
      if (this.namedComponents.get("CombType") != null) {
        this.components.add(this.namedComponents.get("CombType"));
      }
      if (this.namedComponents.get("CombStyle") != null) {
        this.components.add(this.namedComponents.get("CombStyle"));
      }
      // CombShelf joins only when isShelfEnabled() is true, even if it is registered.
      if ((ClientDataCache.getInstance().getCompanyInfo().isShelfEnabled()) && 
        (this.namedComponents.get("CombShelf") != null)) {
        // The flag is read before the map lookup, so every fallback build consults it. With it
        // false, CombBatch takes index 8 and every later index drops by one.
        this.components.add(this.namedComponents.get("CombShelf"));
      }
      if (this.namedComponents.get("CombBatch") != null) {
        this.components.add(this.namedComponents.get("CombBatch"));
      }
      if (this.namedComponents.get("txtTranRemarks") != null) {
        this.components.add(this.namedComponents.get("txtTranRemarks"));
      }
      if (this.namedComponents.get("txtFQty") != null) {
        this.components.add(this.namedComponents.get("txtFQty"));
      }
      if (this.namedComponents.get("txtPcs") != null) {
        this.components.add(this.namedComponents.get("txtPcs"));
      }
      if (this.namedComponents.get("txtFRate") != null) {
        this.components.add(this.namedComponents.get("txtFRate"));
      }
      if (this.namedComponents.get("txtFAmt") != null) {
        this.components.add(this.namedComponents.get("txtFAmt"));
      }
      if (this.namedComponents.get("txtFMrp") != null) {
        this.components.add(this.namedComponents.get("txtFMrp"));
      }
      // btnImage is looked up only in this fallback.
      if (this.namedComponents.get("btnImage") != null) {
        this.components.add(this.namedComponents.get("btnImage"));
      }
      // CombExc and CombVat join only when the input mode is 1. In any other mode they are left
      // out even if registered.
      if (ClientDataCache.getInstance().getSettings().getInputMode() == 1)
      {
        // With any other input mode this block adds nothing, and RadioExc follows btnImage
        // directly. Every later index then drops by two, so btnAdd and the repeat sit at 19 and 20
        // when the shelf flag is on.
        if (this.namedComponents.get("CombExc") != null) {
          this.components.add(this.namedComponents.get("CombExc"));
        }
        if (this.namedComponents.get("CombVat") != null) {
          this.components.add(this.namedComponents.get("CombVat"));
        }
      }
      // RadioExc and RadioInc are separate entries, so each one is its own stop inside the cycle.
      if (this.namedComponents.get("RadioExc") != null) {
        this.components.add(this.namedComponents.get("RadioExc"));
      }
      if (this.namedComponents.get("RadioInc") != null) {
        this.components.add(this.namedComponents.get("RadioInc"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 22 in the fullest case. The shared run follows directly after it.
      if (this.namedComponents.get("CombItm") != null) {
        this.components.add(this.namedComponents.get("CombItm"));
      }
    }
    // Shared run for every branch. CombBook, and in some branches txtChlNo, already sit earlier,
    // and CombItm is already present whenever it is registered. These copies resolve to their
    // first positions. Forward from combOrderNo therefore lands on CombBook and continues after
    // CombBook's first position, not at txtChlNo here. Fields after that copy are walked forward
    // only from one another.
    if (this.namedComponents.get("RadioCash") != null) {
      // RadioCash and RadioCredit are looked up only in this shared run. With entry type 16 and
      // every name registered they sit at 9 and 10, and the whole run fills 9 to 33.
      this.components.add(this.namedComponents.get("RadioCash"));
    }
    if (this.namedComponents.get("RadioCredit") != null) {
      this.components.add(this.namedComponents.get("RadioCredit"));
    }
    // combOrderNo sits at 11 with entry type 16. Forward from it returns CombBook through the copy
    // at 12, and the next step from CombBook returns CombAc at 2.
    if (this.namedComponents.get("combOrderNo") != null) {
      this.components.add(this.namedComponents.get("combOrderNo"));
    }
    if (this.namedComponents.get("CombBook") != null) {
      this.components.add(this.namedComponents.get("CombBook"));
    }
    // For entry types with no txtChlNo in the chain, such as 16, this copy at 13 is its first
    // position. Backward from it reaches the CombBook copy at 12 and returns CombBook.
    if (this.namedComponents.get("txtChlNo") != null) {
      this.components.add(this.namedComponents.get("txtChlNo"));
    }
    if (this.namedComponents.get("CombItm") != null) {
      this.components.add(this.namedComponents.get("CombItm"));
    }
    // With entry type 16, txtFDm sits at 15. Backward traversal from it lands on the CombItm copy
    // at 14 and returns CombItm.
    if (this.namedComponents.get("txtFDm") != null) {
      this.components.add(this.namedComponents.get("txtFDm"));
    }
    if (this.namedComponents.get("txtVehcileNo") != null) {
      this.components.add(this.namedComponents.get("txtVehcileNo"));
    }
    if (this.namedComponents.get("txtFDestn") != null) {
      this.components.add(this.namedComponents.get("txtFDestn"));
    }
    if (this.namedComponents.get("txtFdelTerm") != null) {
      this.components.add(this.namedComponents.get("txtFdelTerm"));
    }
    if (this.namedComponents.get("txtFPt") != null) {
      this.components.add(this.namedComponents.get("txtFPt"));
    }
    if (this.namedComponents.get("txtNoOFCases") != null) {
      this.components.add(this.namedComponents.get("txtNoOFCases"));
    }
    if (this.namedComponents.get("txtGrossWt") != null) {
      this.components.add(this.namedComponents.get("txtGrossWt"));
    }
    if (this.namedComponents.get("txtNetWt") != null) {
      this.components.add(this.namedComponents.get("txtNetWt"));
    }
    // btnOtherDetails here and btnOtherDetail further on are separate keys. A form may register
    // either or both, and each registered one becomes a stop.
    if (this.namedComponents.get("btnOtherDetails") != null) {
      this.components.add(this.namedComponents.get("btnOtherDetails"));
    }
    if (this.namedComponents.get("txtMasterRemarks") != null) {
      this.components.add(this.namedComponents.get("txtMasterRemarks"));
    }
    // For entry type 10 this copy resolves to the chain's txtFTaxableAmt at 13, so forward
    // traversal from it continues at CombExc, index 14.
    if (this.namedComponents.get("txtFTaxableAmt") != null) {
      this.components.add(this.namedComponents.get("txtFTaxableAmt"));
    }
    if (this.namedComponents.get("CombExcMaster") != null) {
      this.components.add(this.namedComponents.get("CombExcMaster"));
    }
    if (this.namedComponents.get("CombVatMaster") != null) {
      this.components.add(this.namedComponents.get("CombVatMaster"));
    }
    if (this.namedComponents.get("btnOtherDetail") != null) {
      this.components.add(this.namedComponents.get("btnOtherDetail"));
    }
    // The key here is btnAdjustment, singular. buildOrder's shared run looks up btnAdjustments.
    if (this.namedComponents.get("btnAdjustment") != null) {
      this.components.add(this.namedComponents.get("btnAdjustment"));
    }
    if (this.namedComponents.get("txtDiscounts") != null) {
      this.components.add(this.namedComponents.get("txtDiscounts"));
    }
    if (this.namedComponents.get("btnSubmit") != null) {
      this.components.add(this.namedComponents.get("btnSubmit"));
    }
    // btnCancel appears in this run but not in buildOrder's, so that order ends at btnSubmit while
    // this one ends at btnCancel and the txtFDt copy.
    if (this.namedComponents.get("btnCancel") != null) {
      this.components.add(this.namedComponents.get("btnCancel"));
    }
    // Closing txtFDt repeat. Forward from btnCancel returns to txtFDt and continues after its
    // first position.
    if (this.namedComponents.get("txtFDt") != null) {
      // If txtFDt is unregistered, btnCancel becomes the last entry, and forward traversal from it
      // wraps to entry 0.
      this.components.add(this.namedComponents.get("txtFDt"));
    }
  }
  
  /**
   * Single fixed order, with no mode switch. CombBook and txtFDt come after the customer fields,
   * and txtFAmt precedes txtFRate. The closing txtPurInvoiceNo repeat sends forward traversal from
   * btnAdd back to txtPurInvoiceNo and on to CombPurchaseBook, so txtSupplierDate is passed only
   * once. Backward from txtSupplierDate wraps to that repeat and lands on txtPurInvoiceNo.
   */
  public final void buildPurchaseOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // With every name registered: txtSupplierDate 0, txtPurInvoiceNo 1, CombPurchaseBook 2,
    // combSupplier 3, txtSupplierCreditDays 4, txtInvoiceDt 5, CombBook 6, CombCustomer 7,
    // txtCustomerCreditDays 8, txtFDt 9, CombItm 10, txtFQty 11, txtFAmt 12, txtFRate 13,
    // btnPurAdjustment 14, txtRoundOff 15, BtnOtherDetailsPurchase 16, txtRemarksTran 17, btnAdd
    // 18 and the txtPurInvoiceNo repeat 19.
    if (this.namedComponents.get("txtSupplierDate") != null) {
      this.components.add(this.namedComponents.get("txtSupplierDate"));
    }
    // First txtPurInvoiceNo at 1. The closing copy at 19 resolves here, so the step after it is
    // CombPurchaseBook at 2.
    if (this.namedComponents.get("txtPurInvoiceNo") != null) {
      this.components.add(this.namedComponents.get("txtPurInvoiceNo"));
    }
    if (this.namedComponents.get("CombPurchaseBook") != null) {
      this.components.add(this.namedComponents.get("CombPurchaseBook"));
    }
    if (this.namedComponents.get("combSupplier") != null) {
      this.components.add(this.namedComponents.get("combSupplier"));
    }
    if (this.namedComponents.get("txtSupplierCreditDays") != null) {
      this.components.add(this.namedComponents.get("txtSupplierCreditDays"));
    }
    if (this.namedComponents.get("txtInvoiceDt") != null) {
      this.components.add(this.namedComponents.get("txtInvoiceDt"));
    }
    // CombBook at 6 comes after the supplier fields, and txtFDt at 9 after the customer fields.
    if (this.namedComponents.get("CombBook") != null) {
      this.components.add(this.namedComponents.get("CombBook"));
    }
    if (this.namedComponents.get("CombCustomer") != null) {
      this.components.add(this.namedComponents.get("CombCustomer"));
    }
    if (this.namedComponents.get("txtCustomerCreditDays") != null) {
      this.components.add(this.namedComponents.get("txtCustomerCreditDays"));
    }
    if (this.namedComponents.get("txtFDt") != null) {
      this.components.add(this.namedComponents.get("txtFDt"));
    }
    if (this.namedComponents.get("CombItm") != null) {
      this.components.add(this.namedComponents.get("CombItm"));
    }
    if (this.namedComponents.get("txtFQty") != null) {
      this.components.add(this.namedComponents.get("txtFQty"));
    }
    // txtFAmt at 12 precedes txtFRate at 13, so forward from txtFQty at 11 returns txtFAmt.
    if (this.namedComponents.get("txtFAmt") != null) {
      this.components.add(this.namedComponents.get("txtFAmt"));
    }
    if (this.namedComponents.get("txtFRate") != null) {
      this.components.add(this.namedComponents.get("txtFRate"));
    }
    if (this.namedComponents.get("btnPurAdjustment") != null) {
      this.components.add(this.namedComponents.get("btnPurAdjustment"));
    }
    if (this.namedComponents.get("txtRoundOff") != null) {
      this.components.add(this.namedComponents.get("txtRoundOff"));
    }
    if (this.namedComponents.get("BtnOtherDetailsPurchase") != null) {
      this.components.add(this.namedComponents.get("BtnOtherDetailsPurchase"));
    }
    if (this.namedComponents.get("txtRemarksTran") != null) {
      this.components.add(this.namedComponents.get("txtRemarksTran"));
    }
    // btnAdd at 18. Forward from it reaches the copy at 19 and returns txtPurInvoiceNo.
    if (this.namedComponents.get("btnAdd") != null) {
      this.components.add(this.namedComponents.get("btnAdd"));
    }
    // If txtPurInvoiceNo is unregistered, btnAdd is the last entry, and forward traversal from it
    // wraps to txtSupplierDate at 0.
    if (this.namedComponents.get("txtPurInvoiceNo") != null) {
      this.components.add(this.namedComponents.get("txtPurInvoiceNo"));
    }
  }
  
  /**
   * This order has no repeats. Forward from btnSubmit wraps through the remainder to the first
   * registered entry. Backward from that entry wraps to btnSubmit. chkMale and chkFemale are
   * separate stops.
   */
  public final void buildPatientOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // The key here is txtDt, not txtFDt. With every name registered the indices run from txtDt 0
    // to btnSubmit 19.
    if (this.namedComponents.get("txtDt") != null) {
      this.components.add(this.namedComponents.get("txtDt"));
    }
    if (this.namedComponents.get("PatientName") != null) {
      this.components.add(this.namedComponents.get("PatientName"));
    }
    if (this.namedComponents.get("dobTime") != null) {
      this.components.add(this.namedComponents.get("dobTime"));
    }
    if (this.namedComponents.get("txtAge") != null) {
      this.components.add(this.namedComponents.get("txtAge"));
    }
    if (this.namedComponents.get("txtRegNo") != null) {
      this.components.add(this.namedComponents.get("txtRegNo"));
    }
    if (this.namedComponents.get("combMaterialStatus") != null) {
      this.components.add(this.namedComponents.get("combMaterialStatus"));
    }
    // chkMale at 6 and chkFemale at 7. Forward from combMaterialStatus at 5 returns chkMale.
    if (this.namedComponents.get("chkMale") != null) {
      this.components.add(this.namedComponents.get("chkMale"));
    }
    if (this.namedComponents.get("chkFemale") != null) {
      this.components.add(this.namedComponents.get("chkFemale"));
    }
    if (this.namedComponents.get("txtFName") != null) {
      this.components.add(this.namedComponents.get("txtFName"));
    }
    if (this.namedComponents.get("txtMotherName") != null) {
      this.components.add(this.namedComponents.get("txtMotherName"));
    }
    if (this.namedComponents.get("txtCity") != null) {
      this.components.add(this.namedComponents.get("txtCity"));
    }
    if (this.namedComponents.get("combState") != null) {
      this.components.add(this.namedComponents.get("combState"));
    }
    if (this.namedComponents.get("txtpincode") != null) {
      this.components.add(this.namedComponents.get("txtpincode"));
    }
    if (this.namedComponents.get("txtOpeningBal") != null) {
      this.components.add(this.namedComponents.get("txtOpeningBal"));
    }
    // TxtContactNo and TxtMo_No are also looked up by buildAddressOrder under the same keys.
    if (this.namedComponents.get("TxtContactNo") != null) {
      this.components.add(this.namedComponents.get("TxtContactNo"));
    }
    // txtEmail here has a lower-case t. buildAddressOrder looks up TxtEmail.
    if (this.namedComponents.get("txtEmail") != null) {
      this.components.add(this.namedComponents.get("txtEmail"));
    }
    if (this.namedComponents.get("TxtMo_No") != null) {
      this.components.add(this.namedComponents.get("TxtMo_No"));
    }
    if (this.namedComponents.get("TxtAddress") != null) {
      this.components.add(this.namedComponents.get("TxtAddress"));
    }
    if (this.namedComponents.get("TxtSpecialNote") != null) {
      this.components.add(this.namedComponents.get("TxtSpecialNote"));
    }
    // btnSubmit at 19 is the last entry, so getLastComponent returns it.
    if (this.namedComponents.get("btnSubmit") != null) {
      this.components.add(this.namedComponents.get("btnSubmit"));
    }
  }
  
  /**
   * With every name registered, the indices are txtDate 0, byAccountNameCompletionUI 1,
   * toAccountNameCompletionUI 2, comboInvoiceNo 3 through btnToAdd 7, the
   * toAccountNameCompletionUI repeat 8, btnSubmit 9, the txtDate repeat 10 and btnCancel 11.
   * Forward from btnToAdd returns to toAccountNameCompletionUI and cycles indices 2 to 7. Forward
   * from btnSubmit lands on txtDate and continues at index 1. Backward from txtDate wraps to
   * btnCancel, and backward from btnCancel reaches the txtDate repeat.
   */
  public final void buildTransferOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // txtDate at 0. The copy at 10 resolves back to this index.
    if (this.namedComponents.get("txtDate") != null) {
      this.components.add(this.namedComponents.get("txtDate"));
    }
    if (this.namedComponents.get("byAccountNameCompletionUI") != null) {
      this.components.add(this.namedComponents.get("byAccountNameCompletionUI"));
    }
    // First toAccountNameCompletionUI at 2. The copy at 8 resolves here, so forward from btnToAdd
    // continues the cycle at comboInvoiceNo, index 3.
    if (this.namedComponents.get("toAccountNameCompletionUI") != null) {
      this.components.add(this.namedComponents.get("toAccountNameCompletionUI"));
    }
    if (this.namedComponents.get("comboInvoiceNo") != null) {
      this.components.add(this.namedComponents.get("comboInvoiceNo"));
    }
    if (this.namedComponents.get("txtToChequeNo") != null) {
      this.components.add(this.namedComponents.get("txtToChequeNo"));
    }
    if (this.namedComponents.get("txtToAmount") != null) {
      this.components.add(this.namedComponents.get("txtToAmount"));
    }
    if (this.namedComponents.get("txtToNarration") != null) {
      this.components.add(this.namedComponents.get("txtToNarration"));
    }
    // btnToAdd at 7. If toAccountNameCompletionUI is disabled, forward from btnToAdd skips the
    // copy at 8 and returns comboInvoiceNo at 3.
    if (this.namedComponents.get("btnToAdd") != null) {
      this.components.add(this.namedComponents.get("btnToAdd"));
    }
    // If toAccountNameCompletionUI is unregistered, both copies are skipped, btnToAdd at 6 is
    // followed by btnSubmit, and forward traversal from btnToAdd returns btnSubmit.
    if (this.namedComponents.get("toAccountNameCompletionUI") != null) {
      this.components.add(this.namedComponents.get("toAccountNameCompletionUI"));
    }
    if (this.namedComponents.get("btnSubmit") != null) {
      this.components.add(this.namedComponents.get("btnSubmit"));
    }
    // The txtDate copy at 10 resolves to 0. It decides where forward traversal from btnSubmit
    // goes, but it is never a starting index.
    if (this.namedComponents.get("txtDate") != null) {
      this.components.add(this.namedComponents.get("txtDate"));
    }
    // btnCancel at 11 is the last entry, so getLastComponent returns it.
    if (this.namedComponents.get("btnCancel") != null) {
      this.components.add(this.namedComponents.get("btnCancel"));
    }
  }
  
  /**
   * combGrade is both first and last. Forward from btnadd returns to combGrade and continues at
   * combTax1. Backward from combGrade wraps to the last entry, which is combGrade itself, so it
   * returns combGrade.
   */
  public final void buildGradeOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // combGrade sits at 0 and again at 4. If combGrade is unregistered, the order is combTax1,
    // combTax2, btnadd, and forward from btnadd wraps to combTax1.
    if (this.namedComponents.get("combGrade") != null) {
      this.components.add(this.namedComponents.get("combGrade"));
    }
    if (this.namedComponents.get("combTax1") != null) {
      this.components.add(this.namedComponents.get("combTax1"));
    }
    if (this.namedComponents.get("combTax2") != null) {
      this.components.add(this.namedComponents.get("combTax2"));
    }
    // The key is btnadd in lower case, separate from the btnAdd key other build methods use.
    if (this.namedComponents.get("btnadd") != null) {
      this.components.add(this.namedComponents.get("btnadd"));
    }
    // Closing copy at 4. getLastComponent returns this entry, which is combGrade.
    if (this.namedComponents.get("combGrade") != null) {
      this.components.add(this.namedComponents.get("combGrade"));
    }
  }
  
  /**
   * txtHeading is both first and last. Forward from btnCancel returns to txtHeading and continues
   * at txtAddressingName. Backward from txtHeading returns txtHeading itself.
   */
  public final void buildAddressOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // With every name registered: txtHeading 0, txtAddressingName 1, combOccupancy 2, TxtContactNo
    // 3, combTower 4, TxtMo_No 5, TxtFloor 6, TxtEmail 7, combType 8, txtBilling_Add 9,
    // TxtOpeningBal 10, CombDebitCredit 11, btnSubmit 12, btnCancel 13 and the txtHeading repeat
    // 14.
    if (this.namedComponents.get("txtHeading") != null) {
      this.components.add(this.namedComponents.get("txtHeading"));
    }
    if (this.namedComponents.get("txtAddressingName") != null) {
      this.components.add(this.namedComponents.get("txtAddressingName"));
    }
    if (this.namedComponents.get("combOccupancy") != null) {
      this.components.add(this.namedComponents.get("combOccupancy"));
    }
    if (this.namedComponents.get("TxtContactNo") != null) {
      this.components.add(this.namedComponents.get("TxtContactNo"));
    }
    if (this.namedComponents.get("combTower") != null) {
      this.components.add(this.namedComponents.get("combTower"));
    }
    if (this.namedComponents.get("TxtMo_No") != null) {
      this.components.add(this.namedComponents.get("TxtMo_No"));
    }
    if (this.namedComponents.get("TxtFloor") != null) {
      this.components.add(this.namedComponents.get("TxtFloor"));
    }
    if (this.namedComponents.get("TxtEmail") != null) {
      this.components.add(this.namedComponents.get("TxtEmail"));
    }
    // combType with a lower-case c, a separate key from the CombType key in buildOrder.
    if (this.namedComponents.get("combType") != null) {
      this.components.add(this.namedComponents.get("combType"));
    }
    if (this.namedComponents.get("txtBilling_Add") != null) {
      this.components.add(this.namedComponents.get("txtBilling_Add"));
    }
    // TxtOpeningBal with a capital T, separate from the txtOpeningBal key buildPatientOrder looks
    // up.
    if (this.namedComponents.get("TxtOpeningBal") != null) {
      this.components.add(this.namedComponents.get("TxtOpeningBal"));
    }
    if (this.namedComponents.get("CombDebitCredit") != null) {
      this.components.add(this.namedComponents.get("CombDebitCredit"));
    }
    // btnSubmit at 12. Forward from it returns btnCancel at 13 when it is enabled.
    if (this.namedComponents.get("btnSubmit") != null) {
      this.components.add(this.namedComponents.get("btnSubmit"));
    }
    if (this.namedComponents.get("btnCancel") != null) {
      this.components.add(this.namedComponents.get("btnCancel"));
    }
    // Closing copy at 14. Forward from btnCancel at 13 returns txtHeading.
    if (this.namedComponents.get("txtHeading") != null) {
      this.components.add(this.namedComponents.get("txtHeading"));
    }
  }
  
  /**
   * Chosen by report type. Only types 1 to 3 add entries. Any other value leaves the list empty,
   * after which getComponentAfter throws ArithmeticException, getComponentBefore,
   * getDefaultComponent and getFirstComponent throw ArrayIndexOutOfBoundsException, and
   * getLastComponent throws NoSuchElementException.
   */
  public final void buildLedgerOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // The report type is read once here, unlike the repeated reads in buildOrder.
    switch (ClientDataCache.getInstance().getSettings().getReportType())
    {
    // The closing CombLGroup repeat makes forward traversal cycle CombLGroup → CombLedger → ... →
    // chkMarkup → btnAdd. txtFDt and txtToDt are passed only once.
    case 1: 
      // With every name registered: txtFDt 0, txtToDt 1, CombLGroup 2, CombLedger 3, combItmGroup
      // 4, combItem 5, combType 6, combStyle 7, combTax1 8, combTax2 9, txtComment 10, txtDiffAmt
      // 11, txtDiffPercent 12, txtEffectiveRate 13, chkMarkup 14, btnAdd 15 and the CombLGroup
      // repeat 16.
      if (this.namedComponents.get("txtFDt") != null) {
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtToDt") != null) {
        this.components.add(this.namedComponents.get("txtToDt"));
      }
      // First CombLGroup at 2. The copy at 16 resolves here, so forward traversal from btnAdd at
      // 15 returns CombLGroup.
      if (this.namedComponents.get("CombLGroup") != null) {
        this.components.add(this.namedComponents.get("CombLGroup"));
      }
      if (this.namedComponents.get("CombLedger") != null) {
        this.components.add(this.namedComponents.get("CombLedger"));
      }
      if (this.namedComponents.get("combItmGroup") != null) {
        this.components.add(this.namedComponents.get("combItmGroup"));
      }
      if (this.namedComponents.get("combItem") != null) {
        this.components.add(this.namedComponents.get("combItem"));
      }
      if (this.namedComponents.get("combType") != null) {
        this.components.add(this.namedComponents.get("combType"));
      }
      if (this.namedComponents.get("combStyle") != null) {
        this.components.add(this.namedComponents.get("combStyle"));
      }
      if (this.namedComponents.get("combTax1") != null) {
        this.components.add(this.namedComponents.get("combTax1"));
      }
      if (this.namedComponents.get("combTax2") != null) {
        this.components.add(this.namedComponents.get("combTax2"));
      }
      if (this.namedComponents.get("txtComment") != null) {
        this.components.add(this.namedComponents.get("txtComment"));
      }
      if (this.namedComponents.get("txtDiffAmt") != null) {
        this.components.add(this.namedComponents.get("txtDiffAmt"));
      }
      if (this.namedComponents.get("txtDiffPercent") != null) {
        this.components.add(this.namedComponents.get("txtDiffPercent"));
      }
      if (this.namedComponents.get("txtEffectiveRate") != null) {
        this.components.add(this.namedComponents.get("txtEffectiveRate"));
      }
      if (this.namedComponents.get("chkMarkup") != null) {
        this.components.add(this.namedComponents.get("chkMarkup"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 16. Backward from txtFDt at 0 wraps to this copy and returns CombLGroup.
      if (this.namedComponents.get("CombLGroup") != null) {
        this.components.add(this.namedComponents.get("CombLGroup"));
      }
      // Without this break, case 2's entries would also be appended after this list.
      break;
    // This type has no txtComment. The closing repeat is CombLedger, so CombLGroup is passed only
    // once along with txtFDt and txtToDt. Cycle: CombLedger → ... → btnAdd.
    case 2: 
      // With every name registered: txtFDt 0, txtToDt 1, CombLGroup 2, CombLedger 3, combItmGroup
      // 4, combItem 5, combType 6, combStyle 7, combTax1 8, combTax2 9, txtDiffAmt 10,
      // txtDiffPercent 11, txtEffectiveRate 12, chkMarkup 13, btnAdd 14 and the CombLedger repeat
      // 15.
      if (this.namedComponents.get("txtFDt") != null) {
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtToDt") != null) {
        this.components.add(this.namedComponents.get("txtToDt"));
      }
      if (this.namedComponents.get("CombLGroup") != null) {
        this.components.add(this.namedComponents.get("CombLGroup"));
      }
      // First CombLedger at 3. The copy at 15 resolves here.
      if (this.namedComponents.get("CombLedger") != null) {
        this.components.add(this.namedComponents.get("CombLedger"));
      }
      if (this.namedComponents.get("combItmGroup") != null) {
        this.components.add(this.namedComponents.get("combItmGroup"));
      }
      if (this.namedComponents.get("combItem") != null) {
        this.components.add(this.namedComponents.get("combItem"));
      }
      if (this.namedComponents.get("combType") != null) {
        this.components.add(this.namedComponents.get("combType"));
      }
      if (this.namedComponents.get("combStyle") != null) {
        this.components.add(this.namedComponents.get("combStyle"));
      }
      if (this.namedComponents.get("combTax1") != null) {
        this.components.add(this.namedComponents.get("combTax1"));
      }
      if (this.namedComponents.get("combTax2") != null) {
        this.components.add(this.namedComponents.get("combTax2"));
      }
      if (this.namedComponents.get("txtDiffAmt") != null) {
        this.components.add(this.namedComponents.get("txtDiffAmt"));
      }
      if (this.namedComponents.get("txtDiffPercent") != null) {
        this.components.add(this.namedComponents.get("txtDiffPercent"));
      }
      if (this.namedComponents.get("txtEffectiveRate") != null) {
        this.components.add(this.namedComponents.get("txtEffectiveRate"));
      }
      if (this.namedComponents.get("chkMarkup") != null) {
        this.components.add(this.namedComponents.get("chkMarkup"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 15. Backward from txtFDt at 0 wraps to it and returns CombLedger.
      if (this.namedComponents.get("CombLedger") != null) {
        this.components.add(this.namedComponents.get("CombLedger"));
      }
      // Without this break, case 3's entries would also be appended.
      break;
    // This type has no group fields and no tax fields. The closing combItem repeat gives the cycle
    // combItem → combType → combStyle → txtEffectiveRate → btnAdd.
    case 3: 
      // With every name registered: txtFDt 0, txtToDt 1, CombLedger 2, combItem 3, combType 4,
      // combStyle 5, txtEffectiveRate 6, btnAdd 7 and the combItem repeat 8.
      if (this.namedComponents.get("txtFDt") != null) {
        this.components.add(this.namedComponents.get("txtFDt"));
      }
      if (this.namedComponents.get("txtToDt") != null) {
        this.components.add(this.namedComponents.get("txtToDt"));
      }
      // CombLedger at 2 lies before combItem's first position, so the cycle leaves it out along
      // with txtFDt and txtToDt.
      if (this.namedComponents.get("CombLedger") != null) {
        this.components.add(this.namedComponents.get("CombLedger"));
      }
      if (this.namedComponents.get("combItem") != null) {
        this.components.add(this.namedComponents.get("combItem"));
      }
      if (this.namedComponents.get("combType") != null) {
        this.components.add(this.namedComponents.get("combType"));
      }
      if (this.namedComponents.get("combStyle") != null) {
        this.components.add(this.namedComponents.get("combStyle"));
      }
      if (this.namedComponents.get("txtEffectiveRate") != null) {
        this.components.add(this.namedComponents.get("txtEffectiveRate"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 8. Backward from txtFDt at 0 wraps to it and returns combItem.
      if (this.namedComponents.get("combItem") != null) {
        this.components.add(this.namedComponents.get("combItem"));
      }
      break;
    }
  }
  
  /**
   * Header fields come first, then an item block chosen by issue mode, then footer fields. The
   * item block's closing repeat keeps forward traversal from reaching the footer from
   * btnIItemsAdd. Backward from the first entry wraps to btnCancel when it is registered and walks
   * back through the footer.
   */
  public final void buildIssueOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // The header takes indices 0 to 7 when every name is registered, from CombDepartment 0 to
    // CombMachine 7. The item block then starts at 8.
    if (this.namedComponents.get("CombDepartment") != null) {
      this.components.add(this.namedComponents.get("CombDepartment"));
    }
    if (this.namedComponents.get("CombLotNo") != null) {
      this.components.add(this.namedComponents.get("CombLotNo"));
    }
    if (this.namedComponents.get("txtArtNo") != null) {
      this.components.add(this.namedComponents.get("txtArtNo"));
    }
    if (this.namedComponents.get("txtLotName") != null) {
      this.components.add(this.namedComponents.get("txtLotName"));
    }
    if (this.namedComponents.get("CombProcess") != null) {
      this.components.add(this.namedComponents.get("CombProcess"));
    }
    if (this.namedComponents.get("CombJob") != null) {
      this.components.add(this.namedComponents.get("CombJob"));
    }
    if (this.namedComponents.get("CombJobWorker") != null) {
      this.components.add(this.namedComponents.get("CombJobWorker"));
    }
    if (this.namedComponents.get("CombMachine") != null) {
      // CombMachine at 7 is the last header field. Forward from it returns CombIssuedItem at 8 in
      // modes 1 to 3, and txtNote at 8 otherwise.
      this.components.add(this.namedComponents.get("CombMachine"));
    }
    // Only modes 1 to 3 add an item block. Any other mode goes from the header fields straight to
    // txtNote.
    switch (ClientDataCache.getInstance().getSettings().getIssueMode())
    {
    // This mode adds combAdjust, txtPayForQty, txtJobRate and txtRateQty. The closing txtIssuedQty
    // repeat gives the cycle txtIssuedQty → txtRemarks → txtPayForQty → txtJobRate → txtRateQty →
    // btnIItemsAdd.
    case 1: 
      // Mode 1 with every name registered: CombIssuedItem 8, CombIssuedType 9, CombIssuedStyle 10,
      // CombBatchNo 11, combAdjust 12, txtIssuedQty 13, txtRemarks 14, txtPayForQty 15, txtJobRate
      // 16, txtRateQty 17, btnIItemsAdd 18 and the txtIssuedQty repeat 19.
      if (this.namedComponents.get("CombIssuedItem") != null) {
        this.components.add(this.namedComponents.get("CombIssuedItem"));
      }
      if (this.namedComponents.get("CombIssuedType") != null) {
        this.components.add(this.namedComponents.get("CombIssuedType"));
      }
      if (this.namedComponents.get("CombIssuedStyle") != null) {
        this.components.add(this.namedComponents.get("CombIssuedStyle"));
      }
      if (this.namedComponents.get("CombBatchNo") != null) {
        this.components.add(this.namedComponents.get("CombBatchNo"));
      }
      // combAdjust at 12 lies before txtIssuedQty's first position at 13, so it is passed only on
      // the way in, as are the four combos before it.
      if (this.namedComponents.get("combAdjust") != null) {
        this.components.add(this.namedComponents.get("combAdjust"));
      }
      if (this.namedComponents.get("txtIssuedQty") != null) {
        this.components.add(this.namedComponents.get("txtIssuedQty"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("txtPayForQty") != null) {
        this.components.add(this.namedComponents.get("txtPayForQty"));
      }
      if (this.namedComponents.get("txtJobRate") != null) {
        this.components.add(this.namedComponents.get("txtJobRate"));
      }
      if (this.namedComponents.get("txtRateQty") != null) {
        this.components.add(this.namedComponents.get("txtRateQty"));
      }
      if (this.namedComponents.get("btnIItemsAdd") != null) {
        this.components.add(this.namedComponents.get("btnIItemsAdd"));
      }
      // Closing copy at 19. Backward from txtNote at 20 returns txtIssuedQty through it.
      if (this.namedComponents.get("txtIssuedQty") != null) {
        this.components.add(this.namedComponents.get("txtIssuedQty"));
      }
      // Without this break, mode 2's entries would also be appended.
      break;
    // The closing txtIssuedQty repeat gives the cycle txtIssuedQty → txtRemarks → btnIItemsAdd.
    case 2: 
      // Mode 2 with every name registered: CombIssuedItem 8, CombIssuedType 9, CombIssuedStyle 10,
      // CombBatchNo 11, txtIssuedQty 12, txtRemarks 13, btnIItemsAdd 14 and the txtIssuedQty
      // repeat 15.
      if (this.namedComponents.get("CombIssuedItem") != null) {
        this.components.add(this.namedComponents.get("CombIssuedItem"));
      }
      if (this.namedComponents.get("CombIssuedType") != null) {
        this.components.add(this.namedComponents.get("CombIssuedType"));
      }
      if (this.namedComponents.get("CombIssuedStyle") != null) {
        this.components.add(this.namedComponents.get("CombIssuedStyle"));
      }
      if (this.namedComponents.get("CombBatchNo") != null) {
        this.components.add(this.namedComponents.get("CombBatchNo"));
      }
      if (this.namedComponents.get("txtIssuedQty") != null) {
        this.components.add(this.namedComponents.get("txtIssuedQty"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("btnIItemsAdd") != null) {
        this.components.add(this.namedComponents.get("btnIItemsAdd"));
      }
      // Closing copy at 15. Forward from btnIItemsAdd at 14 returns txtIssuedQty, and the next
      // step returns txtRemarks at 13.
      if (this.namedComponents.get("txtIssuedQty") != null) {
        this.components.add(this.namedComponents.get("txtIssuedQty"));
      }
      // Without this break, mode 3's entries would also be appended.
      break;
    // The closing repeat is CombIssuedItem, so the cycle is CombIssuedItem → CombIssuedType →
    // CombIssuedStyle → CombBatchNo → txtIssuedQty → txtRemarks → btnIItemsAdd.
    case 3: 
      // Mode 3 uses the same entries as mode 2 at 8 to 14, but closes with CombIssuedItem at 15.
      if (this.namedComponents.get("CombIssuedItem") != null) {
        this.components.add(this.namedComponents.get("CombIssuedItem"));
      }
      if (this.namedComponents.get("CombIssuedType") != null) {
        this.components.add(this.namedComponents.get("CombIssuedType"));
      }
      if (this.namedComponents.get("CombIssuedStyle") != null) {
        this.components.add(this.namedComponents.get("CombIssuedStyle"));
      }
      if (this.namedComponents.get("CombBatchNo") != null) {
        this.components.add(this.namedComponents.get("CombBatchNo"));
      }
      if (this.namedComponents.get("txtIssuedQty") != null) {
        this.components.add(this.namedComponents.get("txtIssuedQty"));
      }
      if (this.namedComponents.get("txtRemarks") != null) {
        this.components.add(this.namedComponents.get("txtRemarks"));
      }
      if (this.namedComponents.get("btnIItemsAdd") != null) {
        this.components.add(this.namedComponents.get("btnIItemsAdd"));
      }
      // Closing copy at 15. Backward from txtNote at 16 returns CombIssuedItem through it.
      if (this.namedComponents.get("CombIssuedItem") != null) {
        this.components.add(this.namedComponents.get("CombIssuedItem"));
      }
      break;
    }
    // The footer follows the item block's repeat, so forward traversal from btnIItemsAdd does not
    // reach it.
    if (this.namedComponents.get("txtNote") != null) {
      // txtNote sits at 20 in mode 1, at 16 in modes 2 and 3, and at 8 when no item block is
      // added.
      this.components.add(this.namedComponents.get("txtNote"));
    }
    if (this.namedComponents.get("txtTotalQty") != null) {
      this.components.add(this.namedComponents.get("txtTotalQty"));
    }
    if (this.namedComponents.get("btnIssue") != null) {
      this.components.add(this.namedComponents.get("btnIssue"));
    }
    // When registered, btnCancel is the last entry: 23 in mode 1, 19 in modes 2 and 3, and 11
    // otherwise. Forward traversal from it wraps to CombDepartment at 0.
    if (this.namedComponents.get("btnCancel") != null) {
      this.components.add(this.namedComponents.get("btnCancel"));
    }
  }
  
  /**
   * combType and combStyle are added before the switch, and the process mode decides whether they
   * stay. Mode 1 discards them, mode 2 keeps them in front, and any other mode leaves only these
   * two.
   */
  public final void buildProcessOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // combType and combStyle take indices 0 and 1 before the mode is read.
    if (this.namedComponents.get("combType") != null) {
      this.components.add(this.namedComponents.get("combType"));
    }
    if (this.namedComponents.get("combStyle") != null) {
      this.components.add(this.namedComponents.get("combStyle"));
    }
    // The process mode is read once. Any mode other than 1 or 2 keeps only combType 0 and
    // combStyle 1, and forward from combStyle wraps to combType.
    switch (ClientDataCache.getInstance().getSettings().getProcessMode())
    {
    // Discards combType and combStyle added above so this order starts at combItem. They are
    // re-added after it. The closing combItem repeat gives the cycle combItem → combType →
    // combStyle → combJob → combWorker → txtArtNo → txtRate → txtRateQty → btnAdd.
    case 1: 
      // Without this clear, combType and combStyle would stay at the front and appear twice after
      // the adds below.
      this.components.clear();
      // Mode 1 with every name registered: combItem 0, combType 1, combStyle 2, combJob 3,
      // combWorker 4, txtArtNo 5, txtRate 6, txtRateQty 7, btnAdd 8 and the combItem repeat 9.
      if (this.namedComponents.get("combItem") != null) {
        this.components.add(this.namedComponents.get("combItem"));
      }
      if (this.namedComponents.get("combType") != null) {
        this.components.add(this.namedComponents.get("combType"));
      }
      if (this.namedComponents.get("combStyle") != null) {
        this.components.add(this.namedComponents.get("combStyle"));
      }
      if (this.namedComponents.get("combJob") != null) {
        this.components.add(this.namedComponents.get("combJob"));
      }
      if (this.namedComponents.get("combWorker") != null) {
        this.components.add(this.namedComponents.get("combWorker"));
      }
      if (this.namedComponents.get("txtArtNo") != null) {
        this.components.add(this.namedComponents.get("txtArtNo"));
      }
      if (this.namedComponents.get("txtRate") != null) {
        this.components.add(this.namedComponents.get("txtRate"));
      }
      if (this.namedComponents.get("txtRateQty") != null) {
        this.components.add(this.namedComponents.get("txtRateQty"));
      }
      if (this.namedComponents.get("btnAdd") != null) {
        this.components.add(this.namedComponents.get("btnAdd"));
      }
      // Closing copy at 9. Forward from btnAdd at 8 returns combItem, and backward from combItem
      // at 0 wraps to this copy and returns combItem.
      if (this.namedComponents.get("combItem") != null) {
        this.components.add(this.namedComponents.get("combItem"));
      }
      // Without this break, mode 2's entries would be appended after mode 1's list.
      break;
    // combType and combStyle stay at indices 0 and 1, and this mode has no btnAdd. Forward from
    // txtRateQty lands on the combItem repeat and continues at combJob. Backward from combType
    // wraps to that repeat and returns combItem.
    case 2: 
      // Mode 2 with every name registered: combType 0, combStyle 1, combItem 2, combJob 3,
      // txtArtNo 4, txtRate 5, txtRateQty 6 and the combItem repeat 7.
      if (this.namedComponents.get("combItem") != null) {
        this.components.add(this.namedComponents.get("combItem"));
      }
      if (this.namedComponents.get("combJob") != null) {
        this.components.add(this.namedComponents.get("combJob"));
      }
      if (this.namedComponents.get("txtArtNo") != null) {
        this.components.add(this.namedComponents.get("txtArtNo"));
      }
      if (this.namedComponents.get("txtRate") != null) {
        this.components.add(this.namedComponents.get("txtRate"));
      }
      if (this.namedComponents.get("txtRateQty") != null) {
        this.components.add(this.namedComponents.get("txtRateQty"));
      }
      // Closing copy at 7. combType and combStyle lie before combItem's first position at 2, so
      // they are passed only on the way in.
      if (this.namedComponents.get("combItem") != null) {
        this.components.add(this.namedComponents.get("combItem"));
      }
      break;
    }
  }
  
  /**
   * The add button is looked up as "BtnAdd", a separate key from "btnAdd". CombInputItem is both
   * first and last. Forward from BtnAdd returns to it, and backward from it returns CombInputItem
   * itself.
   */
  public final void buildInputOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // With every name registered: CombInputItem 0, CombInType 1, CombInStyle 2, TxtInput 3,
    // ChkOptional 4, CombWaste 5, TxtWaste 6, TxtPercent 7, BtnAdd 8 and the CombInputItem repeat
    // 9.
    if (this.namedComponents.get("CombInputItem") != null) {
      this.components.add(this.namedComponents.get("CombInputItem"));
    }
    if (this.namedComponents.get("CombInType") != null) {
      this.components.add(this.namedComponents.get("CombInType"));
    }
    if (this.namedComponents.get("CombInStyle") != null) {
      this.components.add(this.namedComponents.get("CombInStyle"));
    }
    if (this.namedComponents.get("TxtInput") != null) {
      this.components.add(this.namedComponents.get("TxtInput"));
    }
    if (this.namedComponents.get("ChkOptional") != null) {
      this.components.add(this.namedComponents.get("ChkOptional"));
    }
    if (this.namedComponents.get("CombWaste") != null) {
      this.components.add(this.namedComponents.get("CombWaste"));
    }
    if (this.namedComponents.get("TxtWaste") != null) {
      this.components.add(this.namedComponents.get("TxtWaste"));
    }
    if (this.namedComponents.get("TxtPercent") != null) {
      this.components.add(this.namedComponents.get("TxtPercent"));
    }
    // BtnAdd at 8. Forward from it reaches the copy at 9 and returns CombInputItem.
    if (this.namedComponents.get("BtnAdd") != null) {
      this.components.add(this.namedComponents.get("BtnAdd"));
    }
    // If CombInputItem is unregistered, BtnAdd is the last entry, and forward traversal from it
    // wraps to CombInType at 0.
    if (this.namedComponents.get("CombInputItem") != null) {
      this.components.add(this.namedComponents.get("CombInputItem"));
    }
  }
  
  /**
   * txtDate1 is both first and last. Forward from btnCancel returns to txtDate1 and continues at
   * toLedgerAccountName. Backward from txtDate1 returns txtDate1 itself.
   */
  public final void buildReceiptOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // With every name registered: txtDate1 0, toLedgerAccountName 1, combToNarration 2,
    // combChqBook 3, byLedgerAccountName 4, txtByInvoiceNo 5, txtByAmount 6, txtByChequeNo 7,
    // txtByNarration 8, btnByAdd 9, btnSubmit 10, btnCancel 11 and the txtDate1 repeat 12.
    if (this.namedComponents.get("txtDate1") != null) {
      this.components.add(this.namedComponents.get("txtDate1"));
    }
    if (this.namedComponents.get("toLedgerAccountName") != null) {
      this.components.add(this.namedComponents.get("toLedgerAccountName"));
    }
    if (this.namedComponents.get("combToNarration") != null) {
      this.components.add(this.namedComponents.get("combToNarration"));
    }
    if (this.namedComponents.get("combChqBook") != null) {
      this.components.add(this.namedComponents.get("combChqBook"));
    }
    if (this.namedComponents.get("byLedgerAccountName") != null) {
      this.components.add(this.namedComponents.get("byLedgerAccountName"));
    }
    if (this.namedComponents.get("txtByInvoiceNo") != null) {
      this.components.add(this.namedComponents.get("txtByInvoiceNo"));
    }
    if (this.namedComponents.get("txtByAmount") != null) {
      this.components.add(this.namedComponents.get("txtByAmount"));
    }
    if (this.namedComponents.get("txtByChequeNo") != null) {
      this.components.add(this.namedComponents.get("txtByChequeNo"));
    }
    if (this.namedComponents.get("txtByNarration") != null) {
      this.components.add(this.namedComponents.get("txtByNarration"));
    }
    // btnByAdd at 9 has no repeat after it, so forward traversal from it returns btnSubmit at 10
    // rather than going back to a line field.
    if (this.namedComponents.get("btnByAdd") != null) {
      this.components.add(this.namedComponents.get("btnByAdd"));
    }
    if (this.namedComponents.get("btnSubmit") != null) {
      this.components.add(this.namedComponents.get("btnSubmit"));
    }
    if (this.namedComponents.get("btnCancel") != null) {
      this.components.add(this.namedComponents.get("btnCancel"));
    }
    // Closing copy at 12. getLastComponent returns txtDate1, the same component getFirstComponent
    // returns.
    if (this.namedComponents.get("txtDate1") != null) {
      this.components.add(this.namedComponents.get("txtDate1"));
    }
  }
  
  /**
   * This order has no repeats. Forward from btnDelete wraps to the first registered entry, and
   * backward from that entry wraps to btnDelete.
   */
  public final void buildStockEntryOrder()
  {
    // Emptied in place when the list already exists.
    if (this.components == null) {
      // A fresh list is needed only after the map constructor.
      this.components = new Vector();
    } else {
      this.components.clear();
    }
    // With every name registered: txtFDt 0, CombLedger 1, txtChallan 2, CombPur 3, ItemName 4,
    // CombType 5, CombStyle 6, Barcode 7, txtPacks 8, txtQty 9, txtRate 10, txtAmount 11,
    // txtRemark 12, chkRem 13, btnAdd 14 and btnDelete 15.
    if (this.namedComponents.get("txtFDt") != null) {
      this.components.add(this.namedComponents.get("txtFDt"));
    }
    if (this.namedComponents.get("CombLedger") != null) {
      this.components.add(this.namedComponents.get("CombLedger"));
    }
    if (this.namedComponents.get("txtChallan") != null) {
      this.components.add(this.namedComponents.get("txtChallan"));
    }
    if (this.namedComponents.get("CombPur") != null) {
      this.components.add(this.namedComponents.get("CombPur"));
    }
    // ItemName and Barcode carry no prefix. Each is added only under that exact key.
    if (this.namedComponents.get("ItemName") != null) {
      this.components.add(this.namedComponents.get("ItemName"));
    }
    if (this.namedComponents.get("CombType") != null) {
      this.components.add(this.namedComponents.get("CombType"));
    }
    if (this.namedComponents.get("CombStyle") != null) {
      this.components.add(this.namedComponents.get("CombStyle"));
    }
    if (this.namedComponents.get("Barcode") != null) {
      this.components.add(this.namedComponents.get("Barcode"));
    }
    if (this.namedComponents.get("txtPacks") != null) {
      this.components.add(this.namedComponents.get("txtPacks"));
    }
    if (this.namedComponents.get("txtQty") != null) {
      this.components.add(this.namedComponents.get("txtQty"));
    }
    if (this.namedComponents.get("txtRate") != null) {
      this.components.add(this.namedComponents.get("txtRate"));
    }
    if (this.namedComponents.get("txtAmount") != null) {
      this.components.add(this.namedComponents.get("txtAmount"));
    }
    if (this.namedComponents.get("txtRemark") != null) {
      this.components.add(this.namedComponents.get("txtRemark"));
    }
    if (this.namedComponents.get("chkRem") != null) {
      this.components.add(this.namedComponents.get("chkRem"));
    }
    if (this.namedComponents.get("btnAdd") != null) {
      this.components.add(this.namedComponents.get("btnAdd"));
    }
    // When registered, btnDelete at 15 is the last entry, so getLastComponent returns it and
    // forward traversal from it wraps to txtFDt at 0.
    if (this.namedComponents.get("btnDelete") != null) {
      this.components.add(this.namedComponents.get("btnDelete"));
    }
  }

  /** Builds the traversal order (= buildOrder). */
  public final void initialize()
  {
    // Rebuilds from the voucher type read during this call, so calling it again after that setting
    // changes rebuilds the order to match.
    buildOrder();
  }

  /** = buildOrder (005 IssueSlipPanel). */
  public final void init()
  {
    // Delegates to buildOrder. It does not switch on entry type, issue mode or any other setting.
    buildOrder();
  }

  /** = buildOrder (004 GroupTaxRelationDialog). */
  public final void applyOrder()
  {
    // Delegates to buildOrder, so the resulting order follows the voucher type and only the names
    // buildOrder looks up.
    buildOrder();
  }
}
