/*
 * Keeps the info arrow untouchable during the slide-in by unregistering it at the start, then
 * enables and registers it once the slide finishes.
 */
package unnamed;

final class InfoArrowShowListener implements AnimationListener {
	InfoArrowShowListener(InfoPanel pip) {
		this.panel = pip;
	}
	private InfoPanel panel;
	@Override
	public final void onAnimationFinished(Animation pAnimation, Object pData) {
		panel.infoArrow.setEnabled(true);
		panel.gameScene.detailLayer.registerTouchArea(panel.infoArrow);
	}
	@Override
	public final void onAnimationStarted(Animation pAnimation, Object pData) {
		panel.gameScene.detailLayer.unregisterTouchArea(panel.infoArrow);
	}
}
