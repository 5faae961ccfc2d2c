/*
 * Two-argument callback that renders the stored UiModifier through ComposableContent.render, using
 * the given composer, the stored flags and an adjusted changed mask, and returns
 * UnitValue.instance.
 */
package unnamed;

public final class ComposableUpdater extends LambdaBase implements TwoArgFunction {
   public final UiModifier composition;
   public final int changed;
   public final int flags;

   public ComposableUpdater(UiModifier composition, int changed, int flags) {
      super(2);
      this.composition = composition;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerScope composer = (ComposerScope)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is always set on the stored changed value before ChangedFlags.update; for example, 4
      // becomes 5.
      int forced = this.changed | 1;
      int updated = ChangedFlags.update(forced);
      int flags = this.flags;
      ComposableContent.render(this.composition, composer, updated, flags);
      return UnitValue.instance;
   }
}
